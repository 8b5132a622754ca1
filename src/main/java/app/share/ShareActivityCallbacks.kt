package app.share

import android.app.Activity
import app.util.ActivityLifecycleAdapter

class ShareActivityCallbacks(private val clickHandler: ShareChannelClickHandler) : ActivityLifecycleAdapter() {
    override fun onActivityStopped(activity: Activity) {
        // Only the handler's own activity drops its subscriptions
        if (activity == clickHandler.activity) {
            clickHandler.disposables.clear()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // With its activity gone the callbacks leave the application, which then keeps neither the
        // handler nor its activity
        if (activity == clickHandler.activity) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
