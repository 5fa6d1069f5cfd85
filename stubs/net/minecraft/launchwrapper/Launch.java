// Stand-in for LaunchWrapper and FML; the start
package net.minecraft.launchwrapper;

import java.util.Scanner;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.nbt.JsonToNBT;

public class Launch {
    public static void loadCoreMod(final String plugin) throws ReflectiveOperationException {
        for (final String name : ((IFMLLoadingPlugin) Class.forName(plugin).newInstance()).getASMTransformerClass()) {
            final IClassTransformer transformer = (IClassTransformer) Class.forName(name).newInstance();
            // Unlike LaunchWrapper, which runs transformers inside its own class loader, this
            // registers them with a Java agent and passes one name twice.
            ByteBuddyAgent.install().addTransformer((loader, className, redefined, domain, bytes) -> transformer.transform(className.replace('/', '.'), className.replace('/', '.'), bytes));
        }
    }

    public static void main(final String[] args) throws Exception {
        loadCoreMod(args[0]);
        for (final Scanner in = new Scanner(System.in); in.hasNextLine(); )
            try {
                System.out.println(JsonToNBT.func_150315_a(in.nextLine()));
            } catch (final RuntimeException e) {
                System.out.println(e);
            }
    }
}
