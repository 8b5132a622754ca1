/*
 * Runs one activity lifecycle event after checking that it is on the worker thread: event type 0
 * handles a resume, and every other type handles a pause. A pause posts a PauseTimeoutTask on the
 * handler with a 2000 ms delay and keeps it in pauseState.pendingTask. A later resume removes that
 * callback if it is still queued and sets the stored sessionFlag to false. When session tracking
 * applies, a resume restarts session timing at the event timestamp and a pause cancels the session
 * timeout.
 */
package app.analytics.dispatch;

import app.session.PauseState;
import app.text.OutputResult;

public final class LifecycleEventTask implements Runnable {

   public final ActivityHandler host;
   public final int eventType;
   public final long timestamp;

   /**
    * Arguments arrive in the order host, timestamp, event type, which differs from the field
    * order.
    */
   public LifecycleEventTask(ActivityHandler activityHandler, long j, int tipe) {
      this.eventType = tipe;
      this.host = activityHandler;
      this.timestamp = j;
   }

   @Override
   public final void run() {
      switch (this.eventType) {
         case 0:
            ActivityHandler activity = this.host;
            activity.checkOnWorkerThread();
            activity.checkComponentInitialized();
            AppContext context = (AppContext) activity.appContext;
            AppComponent logger = context.logger;
            AppContext.ensureInitialized(logger);
            logger.verboseLog.logWithObject(this.timestamp, "Activity resumed, time");
            // When the config turns tracking off, the persisted sessionFlag decides instead. It is
            // read here, before this resume clears it further down, so the value from before the
            // resume is the one that counts.
            boolean trackSession = context.config.shouldTrackSessions();
            if (!trackSession) {
               AppContext.ensureCreated(context.prefs);
               trackSession = context.prefs.sessionFlag.get();
            }
            if (trackSession) {
               SessionTracker tracker = activity.sessionTracker;
               ((ActivityHandler) tracker.sessionOwner).checkOnWorkerThread();
               ((SessionTimeout) tracker.timeout).cancel();
               tracker.startTime = this.timestamp;
               tracker.lastTime = this.timestamp;
            }

            // Cancel a pending pause timeout and clear the stored flag.
            PauseState pauseState = activity.pauseState;
            ActivityHandler pauseOwner = (ActivityHandler) pauseState.activityHandler;
            pauseOwner.checkOnWorkerThread();
            PauseTimeoutTask pending = (PauseTimeoutTask) pauseState.pendingTask;
            // Removing a callback that the handler has already run does nothing.
            if (pending != null) {
               pauseOwner.handler.removeCallbacks(pending);
            }
            AppContext pauseContext = (AppContext) pauseOwner.appContext;
            AppContext.ensureCreated(pauseContext.prefs);
            pauseContext.prefs.sessionFlag.set(false);

            OutputResult result = activity.outputResult;
            ActivityHandler resultOwner = (ActivityHandler) result.parent;
            AppContext resultContext = (AppContext) resultOwner.appContext;
            resultOwner.checkOnWorkerThread();
            // recordTime gets the wall-clock time when this task runs, not the event timestamp.
            if (resultContext.isEnabled()) {
               result.recordTime(System.currentTimeMillis(), false);
            }
            break;
         default:
            activity = this.host;
            activity.checkOnWorkerThread();
            activity.checkComponentInitialized();
            context = (AppContext) activity.appContext;
            logger = context.logger;
            AppContext.ensureInitialized(logger);
            logger.verboseLog.logWithObject(this.timestamp, "Activity paused, time");
            pauseState = activity.pauseState;
            pauseOwner = (ActivityHandler) pauseState.activityHandler;
            long currentTimeMillis = System.currentTimeMillis();
            // The task carries both the wall-clock time at which this pause is handled and the
            // event timestamp.
            pending = new PauseTimeoutTask(pauseState, currentTimeMillis, this.timestamp);
            pauseState.pendingTask = pending;
            // The handler runs the task after 2000 ms unless a resume removes it first.
            pauseOwner.handler.postDelayed(pending, 2000L);
            if (context.config.shouldTrackSessions()) {
               ((SessionTimeout) activity.sessionTracker.timeout).cancel();
            }
      }
   }
}
