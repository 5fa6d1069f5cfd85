// Stand-in for Minecraft
package net.minecraft.nbt;

import java.util.ArrayList;

public class NBTTagList extends NBTBase {
    private final ArrayList<NBTBase> field_74747_a = new ArrayList<>();

    public void func_74742_a(final NBTBase tag) {
        // Adds any tag; Minecraft drops one whose type differs from the list's.
        this.field_74747_a.add(tag);
    }

    @Override
    public String toString() {
        return this.field_74747_a.toString();
    }
}
