/*
 * Captures once, at class initialization, the loader that loaded this class.
 */
package app.parcel2;

public abstract class ClassLoaders {
    public static final ClassLoader CLASS_LOADER;

    static {
        CLASS_LOADER = ClassLoaders.class.getClassLoader();
    }
}
