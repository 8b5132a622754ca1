package app.executors;

/** Shared static helpers. */
public final class AppBarScaffold {
    private AppBarScaffold() {
    }

    /** The class of the given name, or null where it can't be loaded. */
    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | SecurityException | LinkageError | IllegalArgumentException e) {
            return null;
        }
    }
}
