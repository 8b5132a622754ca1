/*
 * Base for loggers that write one message with its level, tag and throwable.
 */
package app.logging2;

public abstract class Logger2 {

	public abstract void log(LogLevel2 level, String tag, String message, Throwable t);

}
