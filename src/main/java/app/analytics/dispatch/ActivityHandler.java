/*
 * Builds an activity-level component that owns a session timer, a pause-state helper and an init
 * task, and creates a main-looper handler only when first asked for. The timer gets its owner, a
 * trigger and its starting times in the constructor, before it is published through the clock
 * field.
 */
package app.analytics.dispatch;

import android.os.Looper;
import android.os.SystemClock;

import app.handlers.WorkerHandler;
import app.text.OutputResult;
import app.util3.PauseState;

public final class ActivityHandler extends InitializableComponent {
    public final SessionTimer clock;
    public final PauseState statsHelper;

    public WorkerHandler mainHandler;

    public final OutputResult initTask;

    public ActivityHandler(AppContext appContext) {
        super(appContext);
        this.initTask = new OutputResult(this, 17);
        SessionTimer sessionTimer = new SessionTimer();
        sessionTimer.owner = this;
        sessionTimer.trigger = new SessionTrigger(sessionTimer, (AppContext) context, 0);
        ((AppContext) this.context).clock.getClass();
        // Start and last time come from the same reading, so the first interval measured from
        // either starts at zero elapsed time.
        sessionTimer.startTime = sessionTimer.lastTime = SystemClock.elapsedRealtime();
        this.clock = sessionTimer;
        this.statsHelper = new PauseState(this);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final void ensureMainHandler() {
        this.checkThread();
        // The handler is created at most once; later calls reuse the stored instance.
        if (this.mainHandler == null) {
            this.mainHandler = new WorkerHandler(Looper.getMainLooper(), 2, false);
        }
    }
}
