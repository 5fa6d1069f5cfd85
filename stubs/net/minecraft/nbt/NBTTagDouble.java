// Stand-in for Minecraft
package net.minecraft.nbt;

/**
 * Keeps only the text form, and tags with equal values are not equal in this stub, unlike
 * Minecraft, which compares their values.
 */
public class NBTTagDouble extends NBTBase {
    public NBTTagDouble(final double value) {
        this.text = value + "d";
    }
}
