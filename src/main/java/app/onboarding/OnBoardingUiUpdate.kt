package app.onboarding

import android.app.Activity
import android.widget.Toast

/** Shows the onboarding screen's error message [messageId] (a string id); posted to the UI thread. */
class OnBoardingUiUpdate(private val messageId: Int, private val activity: Activity) : Runnable {
    override fun run() {
        Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show()
    }
}
