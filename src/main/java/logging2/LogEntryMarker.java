/*
 * Declares an empty interface with no methods that log entry classes implement.
 */
package logging2;

public interface LogEntryMarker {
}
