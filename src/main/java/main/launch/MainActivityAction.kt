/*
 * Runs one of two launch steps: case 0 creates the main router from the launch intent, and any
 * other case posts StartRouteRunnable with 18 on the UI thread.
 */
package main.launch

import main.launch.StartRouteRunnable as ActivityRunnable
import com.quaranix.messenger.android.feature.main.MainActivity

class MainActivityAction(private val activity: MainActivity,
    private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? =
        when(caseIndex){
            0-> activity.run {
                val utils = firebaseUtils
                val extras = intent.extras
                // No extras means a null payload.
                val payload = if (extras != null) utils.bundleToPayload(extras) else null
                val navigator = navigator2
                mainRouterFactory.create(this, payload, navigator)
            }
            else -> activity.run{ runOnUiThread(ActivityRunnable(activity,18))}
        }
}
