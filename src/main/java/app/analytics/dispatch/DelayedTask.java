/*
 * Posts an abstract task, wrapped in a DispatchTask built from this object and the host, to one
 * main-looper handler shared by every instance. schedule always cancels first, and cancel removes
 * this task's runnable and resets lastScheduledTime to 0. As a result, at most one post of the
 * runnable is pending at a time.
 */
package app.analytics.dispatch;

import android.os.Handler;

import app.dispatch4.DispatchTask;
import app.handlers.WorkerHandler;
import app.parcel.Preconditions;

public abstract class DelayedTask {
    public final HeaderVisibilityUtils appHost;
    public final DispatchTask runnable;
    public volatile long lastScheduledTime;
    /**
     * Volatile so the unsynchronized fast path in getHandler sees a fully constructed handler.
     */
    public static volatile WorkerHandler handler;

    public DelayedTask(HeaderVisibilityUtils host) {
        Preconditions.checkNotNull(host);
        this.appHost = host;
        this.runnable = new DispatchTask(1, this, host, false);
    }

    public abstract void runTask();

    public final void cancel() {
        this.lastScheduledTime = 0;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long millis) {
        this.cancel();
        // A negative delay leaves the task cancelled, with lastScheduledTime at 0, and posts
        // nothing.
        if(millis >= 0) {
            this.appHost.getClock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            // postDelayed returns false when the message cannot be queued, for example when the
            // looper is exiting; the failure is only logged and lastScheduledTime keeps its value.
            if(!this.getHandler().postDelayed(this.runnable, millis)) {
                this.appHost.getLogger().errorLog.logValue(millis, "Failed to schedule delayed post. time");
            }
        }
    }

    // Lazily creates one main-looper handler shared by all delayed tasks
    public final Handler getHandler() {
        if(handler != null) {
            return handler;
        }
        WorkerHandler current;
        synchronized(DelayedTask.class) {
            if(handler == null) {
                handler = new WorkerHandler(this.appHost.getContext().getMainLooper(), 2, false);
            }
            current = handler;
        }
        return current;
    }
}
