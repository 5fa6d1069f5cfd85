/*
 * Registers ASMTransformer as the only class transformer for FML to run at load time; the other
 * plugin hooks supply no mod container, setup class or access transformer, and ignore the injected
 * data.
 */
package com.renlara.nbtjsonfix.coremod;

import java.util.Map;

import com.renlara.nbtjsonfix.ModConstants;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An index above 1000 runs the transformer after FML has renamed members to their func_ and field_
 * names.
 */
@IFMLLoadingPlugin.SortingIndex(1001)
@IFMLLoadingPlugin.MCVersion(ModConstants.MC_VERSION)
public final class CoreMod implements IFMLLoadingPlugin {
    public static final Logger LOGGER = LogManager.getLogger(ModConstants.COREMOD_NAME);

    @Override
    public String[] getASMTransformerClass() {
        return new String[] { ASMTransformer.class.getName() };
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(final Map<String, Object> data) {
    }

    public String getAccessTransformerClass() {
        return null;
    }
}
