package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the activity lifecycle events of the whole application, so that a subclass can tell
 * whether any activity is still resumed (resumed > paused) or started (started > stopped).
 * Subclasses call super first, so the counts already include the event they handle.
 */
open class AppInfo : Application.ActivityLifecycleCallbacks {

    val resumedCount = AtomicInteger()
    val pausedCount = AtomicInteger()
    val startedCount = AtomicInteger()
    val stoppedCount = AtomicInteger()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount.incrementAndGet()
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount.incrementAndGet()
    }

    override fun onActivityPaused(activity: Activity) {
        pausedCount.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCount.incrementAndGet()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
