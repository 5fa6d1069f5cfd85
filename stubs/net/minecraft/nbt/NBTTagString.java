// Stand-in for Minecraft
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    public NBTTagString(final String value) {
        // Accepts null, unlike Minecraft, which throws IllegalArgumentException.
        this.text = value;
    }

    public String func_150285_a_() {
        return this.text;
    }

    @Override
    public String toString() {
        return "\"" + this.text + "\"";
    }
}
