/*
 * Runs one of two deferred actions, picked by kind, using the owner dispatcher's context and a
 * fixed timeout. Kind 0 stores the timeout in the session flags and then writes it to the status
 * log. Any other kind passes the duration to the dispatcher and then asks the session coordinator
 * to fill a new AtomicReference.
 */
package app.analytics.dispatch;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final EventDispatcher owner;
    public final long timeoutMs;

    public DeferredAction(EventDispatcher owner, long timeoutMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the store-and-log path; every other value, negatives included, goes to
        // the default branch.
        switch (kind) {
            case 0: {
                AppContext context = (AppContext) owner.context;
                SessionFlags sessionFlags = context.sessionFlags;
                AppContext.checkSessionFlags(sessionFlags);
                // The value is stored before it is logged, so the log line follows the write.
                sessionFlags.sessionTimeout.storeValue(timeoutMs);
                AppContext context2 = (AppContext) owner.context;
                app.analytics.dispatch.AppLoggers logger = context2.loggers;
                AppContext.checkLoggers(logger);
                logger.statusLog.log(timeoutMs, "Session timeout duration set");
                break;
            }
            default: {
                long duration = timeoutMs;
                EventDispatcher eventDispatcher = owner;
                // The duration is applied before the coordinator is asked for its value.
                eventDispatcher.applyDuration(duration, true);
                SessionCoordinator sessionCoordinator = ((AppContext) eventDispatcher.context).sessionCoordinator();
                AtomicReference atomicReference = new AtomicReference();
                sessionCoordinator.fetchInto(atomicReference);
                break;
            }
        }
    }
}
