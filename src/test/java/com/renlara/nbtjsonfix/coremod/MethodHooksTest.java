/*
 * Loads the coremod once before the tests, then checks that text in the mod's form reads back
 * unchanged through JsonToNBT.func_150315_a.
 */
package com.renlara.nbtjsonfix.coremod;

import static org.junit.Assert.assertEquals;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.JsonToNBT;

import org.junit.BeforeClass;
import org.junit.Test;

public final class MethodHooksTest {
    @BeforeClass
    public static void loadCoreMod() throws Exception {
        Launch.loadCoreMod(CoreMod.class.getName());
    }

    @Test
    public void textReadsBack() {
        final String text = "{\"b\":[B;1,-2],\"i\":[I;],\"k\\\"\\\\,:}\":\"\\\"\\\\,:}\",\"l\":[[],[{}],[1b],[2s],[3],[4L],[-1.0E10f],[NaNd]]}";
        assertEquals(text, JsonToNBT.func_150315_a(text).toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherTextReachesTheGameParser() {
        // The unquoted key is outside the mod's form; the stub JsonToNBT throws
        // IllegalArgumentException for any text it is given.
        JsonToNBT.func_150315_a("{Count:1b}");
    }
}
