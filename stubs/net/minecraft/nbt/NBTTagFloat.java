// Stand-in for Minecraft
package net.minecraft.nbt;

/**
 * Keeps only the text form, and tags with equal values are not equal in this stub, unlike
 * Minecraft, which compares their values.
 */
public class NBTTagFloat extends NBTBase {
    public NBTTagFloat(final float value) {
        this.text = value + "f";
    }
}
