/*
 * Tracks whether the app's activities are in the foreground by listening to activity lifecycle
 * callbacks. A pause marks the app as in background and schedules a delayed task on the main
 * thread. A resume marks it foreground and cancels that task. Only a resume that follows a state
 * where resumed was false records launchTime and notifies the host's foreground observer.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunnable;

import java.lang.ref.WeakReference;

public final class ChannelRepository implements Application.ActivityLifecycleCallbacks {
    public final AppHost host;
    public final ForegroundListener listener;

    public boolean inBackground;
    public boolean resumed;
    /**
     * Static, so all instances share it. The first constructor sets it, and each first resume
     * overwrites it.
     */
    public static Double launchTime;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskRunnable pendingPauseTask;


    public ChannelRepository(AppHost appHost, ForegroundListener listener) {
        resumed = false;
        inBackground = true;
        this.host = appHost;
        this.listener = listener;
        if (launchTime == null) {
            launchTime = (double) System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        inBackground = true;
        // Removing the earlier task keeps at most one pending, so repeated pauses restart the
        // delay rather than stacking.
        if (pendingPauseTask != null) {
            mainHandler.removeCallbacks(pendingPauseTask);
        }
        // A resume within 500 ms cancels this task
        mainHandler.postDelayed(pendingPauseTask = new TaskRunnable(this, 14), 500L);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);

        inBackground = false;
        // Read before being set, so a resume while already resumed skips the foreground
        // notification.
        boolean wasResumed = this.resumed;
        this.resumed = true;
        if (pendingPauseTask != null) {
            mainHandler.removeCallbacks(pendingPauseTask);
        }
        if (!wasResumed) {
            launchTime = (double) System.currentTimeMillis();
            this.host.foregroundObserver.onForeground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
