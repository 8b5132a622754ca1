package app.chat.send

import android.content.Intent
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity

/**
 * Dispatches on caseId to one of the small actions that the app creates (2 and 8 open home after
 * the onboarding or SSO sign-in, 26 dismisses the incoming-call snackbar); each case casts receiver
 * to a different type, so a mismatched receiver fails with ClassCastException. The kinds that no
 * file creates stand in MergedSwitchAction.
 */
class SwitchAction(val receiver: Any?, val caseId: Int) : () -> Unit {
    override fun invoke() {
        val receiver = receiver
        when (caseId) {
            2 -> {
                val activity = receiver as OnBoardingActivity
                val navigator = activity.navigator
                // open home as a new task, clearing the existing one
                val intent = Intent(navigator.activity, HomeActivity::class.java)
                // This flag value is applied before startActivity, so it takes effect for this
                // launch.
                intent.setFlags(268468224)
                navigator.startActivity(intent)
            }
            8 -> {
                val activity = receiver as ReceiveSsoCallbackActivity
                val navigator = activity.navigator
                // open home as a new task, clearing the existing one
                val intent = Intent(navigator.activity, HomeActivity::class.java)
                // Same flags as case 2, so both sign-in paths leave an identical back stack.
                intent.setFlags(268468224)
                navigator.startActivity(intent)
            }
            26 -> {
                val activity = receiver as HomeActivity
                // Calls are cleared before the snackbar is dismissed; a null snackbar skips only
                // the dismiss.
                activity.viewModel.incomingCalls.clear()
                val incomingCallSnackBarFactory = activity.snackBarFactory
                val snackbar = incomingCallSnackBarFactory.snackbar
                snackbar?.dismiss()
            }
        }
    }
}
