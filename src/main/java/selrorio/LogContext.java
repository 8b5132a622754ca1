/*
 * Logging context exposing its appender, name, encoder and diagnostic context in one interface.
 */
package selrorio;

import appender.Appender;

import app.handler.ServiceDelegate;

public interface LogContext
{

    public abstract Appender getAppender();

    public abstract String getName();

    public abstract ServiceDelegate getEncoder();

    public abstract MappedDiagnosticContext getMdc();
}
