package app.logging2;

/**
 * Severity of a log record, from the most verbose to the most severe; records below the
 * configured level are not written.
 */
public enum LogLevel2 {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
