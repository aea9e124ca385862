// Stand-in for Forge's launcher: starts Mixin and the server stand-in through a weaving class loader.
package cpw.mods.modlauncher;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.lang.reflect.Method;

public class Launcher {
    static ClassLoader loader;

    /**
     * Invokes the server Main straight through the weaving loader. Forge's launcher main instead
     * parses arguments and finds transformation and launch services.
     */
    public static void main(String[] args) throws Exception {
        Class.forName("net.minecraft.server.Main", true, start()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Starts Mixin once and returns the weaving class loader. */
    public static synchronized ClassLoader start() throws Exception {
        if (loader == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("enchantmenttweak.mixins.json");
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = ((LaunchService) MixinService.getService()).createTransformer();
            loader = new ClassLoader(Launcher.class.getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (!name.startsWith("net.minecraft") && !name.startsWith("velvetor.")) {
                        return super.loadClass(name, resolve);
                    }
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> loaded = findLoadedClass(name);
                        if (loaded == null) {
                            byte[] bytes = transformer.transformClassBytes(name, name, LaunchService.bytes(name));
                            loaded = defineClass(name, bytes, 0, bytes.length);
                        }
                        return loaded;
                    }
                }
            };
        }
        return loader;
    }
}
