// Stand-in for Minecraft
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound extends NBTBase {
    private final HashMap<String, NBTBase> tags = new HashMap<>();

    public Set func_150296_c() {
        return this.tags.keySet();
    }

    public NBTBase func_74781_a(final String key) {
        return this.tags.get(key);
    }

    public void func_74782_a(final String key, final NBTBase tag) {
        this.tags.put(key, tag);
    }

    @Override
    public String toString() {
        // Prints HashMap's key=value form, where Minecraft writes key:value pairs.
        return this.tags.toString();
    }
}
