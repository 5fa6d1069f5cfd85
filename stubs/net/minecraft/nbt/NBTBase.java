// Stand-in for Minecraft; text is a number's or a string's.
package net.minecraft.nbt;

public abstract class NBTBase {
    String text;

    @Override
    public String toString() {
        return this.text;
    }
}
