/*
 * Holds the shared default log level, which is Verbose.
 */
package app.logging2;

public abstract class LogDefaults {
    public static final LogLevel2 DEFAULT_LEVEL = LogLevel2.Verbose;
}
