package app.runtime;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderHelper {

    public static void prepare() {
    }

    /**
     * Create a delegate-last class loader for the given dex path.
     *
     * @return a new delegate-last class loader
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(
            ClassLoader parent, String dexPath
    ) {
        // Classes are looked up in dexPath before the parent, the reverse of the usual
        // parent-first order.
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
