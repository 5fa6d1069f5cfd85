// Stand-in for Minecraft
package net.minecraft.nbt;

public class NBTTagIntArray extends NBTBase {
    private final int[] values;

    public NBTTagIntArray(final int[] values) {
        this.values = values;
    }

    public int[] func_150302_c() {
        return this.values;
    }

    @Override
    public String toString() {
        // Gives only a count, unlike Minecraft, which lists the values.
        return "[" + this.values.length + " ints]";
    }
}
