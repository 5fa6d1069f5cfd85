// Stand-in for Minecraft
package net.minecraft.nbt;

/**
 * Tags holding equal bytes are not equal in this stub, unlike Minecraft, which compares the
 * arrays' contents.
 */
public class NBTTagByteArray extends NBTBase {
    private final byte[] values;

    public NBTTagByteArray(final byte[] values) {
        this.values = values;
    }

    public byte[] func_150292_c() {
        return this.values;
    }

    @Override
    public String toString() {
        return "[" + this.values.length + " bytes]";
    }
}
