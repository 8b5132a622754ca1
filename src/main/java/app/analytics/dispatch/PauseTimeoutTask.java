/*
 * Runs on the handler once the pause delay has passed. It hands itself to the task scheduler
 * inside a TaskRunnable with code 2, so the remaining work moves off the handler onto the
 * scheduler's threads.
 */
package app.analytics.dispatch;

import app.session.PauseState;
import app.task.TaskRunnable;

public final class PauseTimeoutTask implements Runnable {
    public final long activityTime;
    public final PauseState tracker;
    public final long pausedAt;

    public PauseTimeoutTask(PauseState pauseState, long pausedAt, long activityTime) {
        this.tracker = pauseState;
        this.pausedAt = pausedAt;
        this.activityTime = activityTime;
    }

    @Override
    public final void run() {
        AppContext ctx = (AppContext) ((ActivityHandler) tracker.activityHandler).appContext;
        TaskScheduler scheduler = ctx.scheduler;
        AppContext.ensureInitialized(scheduler);
        scheduler.post(new TaskRunnable(this, 2));
    }
}
