package logging2;

import app.handler.LogMarker;

/**
 * Holder filled by QueueLogger.log; arguments and throwable may be null.
 */
public final class LogEvent implements LogEntryMarker {
    public String message;
    public LogMarker marker;
    public Object[] arguments;
    public Throwable throwable;
    public LogLevel level;
}
