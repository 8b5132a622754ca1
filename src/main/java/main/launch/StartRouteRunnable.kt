package main.launch

import android.content.Intent
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity

/**
 * The launcher's route once its translations are loaded (the MainActivity kind, 18, of the R8-merged
 * dispatch.DispatchRunnable, whose other kinds are library code): a fully logged-in user goes to the terms
 * screen, anyone else is routed from the payload.
 */
class StartRouteRunnable(private val activity: MainActivity, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        if (activity.sharedPrefsStorage.isFullyLoggedIn()) {
            activity.navigator.let { it.startActivity(Intent(it.activity, AcceptTermsActivity::class.java)) }
        } else {
            activity.rootDetector.routeFromPayload()
        }
    }
}
