/*
 * Implements a logger that records events instead of printing them: each level method packs its
 * message, an optional single argument and an optional throwable into a call to log, which builds
 * a LogEvent, stamps it with this logger's marker and appends it to the queue. Every level reports
 * itself enabled, so callers never skip a message. The queue must be assigned before the first
 * call, since log adds to it directly and the class sets no default.
 */
package logging2;

import log.Logger;

import org.slf4j.Marker;
import org.slf4j.event.Level;

import java.io.Serializable;
import java.util.Queue;

public final class QueueLogger implements Logger, Serializable {
    public String name;
    public Queue queue;
    public Marker marker;

    @Override
    public final void debug(String msg) {
        this.log(Level.DEBUG, msg, null, null);
    }

    @Override
    public final void debug(String message, Throwable throwable) {
        this.log(Level.DEBUG, message, null, throwable);
    }

    /**
     * Wraps the single argument in a one-element array so it fills the same arguments slot as
     * multi-argument calls; for example debug("x={}", 5) stores the array {5}.
     */
    @Override
    public final void debug(String str, Object obj) {
        Object[] objArr = new Object[1];
        objArr[0] = obj;
        this.log(Level.DEBUG, str, objArr, null);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Values are copied into a fresh LogEvent on each call, so assigning a new marker to this
     * logger later leaves events already queued unchanged.
     */
    public final void log(Level levelVal, String message, Object[] arguments, Throwable throwable) {
        LogEvent logEvent = new LogEvent();
        System.currentTimeMillis();
        logEvent.level = levelVal;
        logEvent.marker = this.marker;
        logEvent.message = message;
        Thread.currentThread().getName();
        logEvent.arguments = arguments;
        logEvent.throwable = throwable;
        this.queue.add(logEvent);
    }

    @Override
    public final void info(String msg) {
        this.log(Level.INFO, msg, null, null);
    }

    @Override
    public final void warn(String msg) {
        this.log(Level.WARN, msg, null, null);
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final void error(String message, Throwable throwable) {
        this.log(Level.ERROR, message, null, throwable);
    }

    @Override
    public final void trace(String message) {
        this.log(Level.TRACE, message, null, null);
    }
}
