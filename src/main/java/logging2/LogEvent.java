/*
 * Mutable record of one logging call, filled field by field by QueueLogger and then stored in its
 * queue.
 */
package logging2;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public final class LogEvent implements LogEntryMarker {
    public String message;
    public Marker marker;
    public Object[] arguments;
    public Throwable throwable;
    public Level level;
}
