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
}
