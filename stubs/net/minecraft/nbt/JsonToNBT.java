// Stand-in for Minecraft, whose parser is not rebuilt.
package net.minecraft.nbt;

public class JsonToNBT {
    public static NBTBase func_150315_a(final String text) {
        throw new IllegalArgumentException(text);
    }
}
