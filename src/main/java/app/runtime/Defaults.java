package app.runtime;

/**
 * Holds the default mode.
 */
public abstract class Defaults {

    /**
     * Fixed at class load; every user of the default gets RuntimeMode.DEFAULT.
     */
    public static final RuntimeMode defaultMode = RuntimeMode.DEFAULT;

}
