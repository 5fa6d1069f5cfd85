// Stand-in for Forge's FML
package cpw.mods.fml.relauncher;

/**
 * Declares only getASMTransformerClass; FML's interface also declares the four other methods
 * CoreMod implements.
 */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    @interface MCVersion { String value(); }

    @interface SortingIndex { int value(); }
}
