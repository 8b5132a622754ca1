/*
 * Reacts to values observed for the home screen, choosing by action: 1 reads a terms status and,
 * when unaccepted, starts the accept-terms screen; 3 reads a string and shows it through
 * ChatNavigator. Any other action does nothing.
 */
package app.content

import android.content.Intent
import app.chat2.navigator2
import app.loader2.ChatNavigator
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity

class HomeObserver(val activity: HomeActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            1 -> {
                // A null status is ignored, and an accepted one needs nothing.
                val status = value as TermsStatus?
                if (status != null) {
                    when (status) {
                        TermsStatus.ACCEPTED -> Unit
                        TermsStatus.UNACCEPTED -> {
                            val navigator = activity.navigator2
                            navigator.startActivity(
                                Intent(
                                    navigator.context,
                                    AcceptTermsActivity::class.java
                                )
                            )
                        }
                    }
                }
            }

            3 -> {
                // A null string throws at the !! before anything is shown.
                val targetTab = value as String?
                ChatNavigator.showMessage(activity, targetTab!!)
            }
        }
    }
}
