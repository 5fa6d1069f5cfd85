// Stand-in for Minecraft
package net.minecraft.nbt;

/**
 * Keeps only the text form, and tags with equal values are not equal in this stub, unlike
 * Minecraft, which compares their values.
 */
public class NBTTagShort extends NBTBase {
    public NBTTagShort(final short value) {
        this.text = value + "s";
    }
}
