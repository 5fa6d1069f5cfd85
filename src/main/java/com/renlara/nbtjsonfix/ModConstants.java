/*
 * Holds fixed string identifiers for the mod, its coremod and the targeted game release, as
 * compile-time constants.
 */
package com.renlara.nbtjsonfix;

public final class ModConstants {

    public static final String MODID = "nbtjsonfix";
    public static final String NAME = "DonkeyDupeFix";
    public static final String COREMOD_NAME = "DonkeyDupeFixCoreMod";
    public static final String VERSION = "1.7.10-1.0";
    public static final String MC_VERSION = "1.7.10";

}
