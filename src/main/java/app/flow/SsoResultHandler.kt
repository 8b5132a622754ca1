/*
 * Observer callback for the SSO callback screen. Action 0 reacts to login flow states, and every
 * other action shows the received value as a string resource in a long toast. PROCEED starts
 * loading custom translations, ONBOARDING opens the onboarding screen, and other states, including
 * null, do nothing.
 */
package app.flow

import android.content.Intent
import android.widget.Toast
import analytics.TranslationRepository
import app.chat.send.SwitchAction
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity

class SsoResultHandler(
    private val action: Int,
    private val activity: ReceiveSsoCallbackActivity
) : Function1<Any?, Unit> {
    /**
     * Same as the primary constructor, with the arguments in the other order.
     */
    constructor(activity: ReceiveSsoCallbackActivity, action: Int) : this(action, activity)

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val state = value as SsoLoginState?
                when (state) {
                    SsoLoginState.PROCEED -> {
                        // The view model's translations repository must be a
                        // TranslationRepository, or the cast below throws.
                        val viewModel = activity.viewModel
                        val resources = activity.resources
                        val switchAction = SwitchAction(activity, 8)
                        (viewModel.translationsRepository as TranslationRepository).loadCustomTranslations(
                            resources,
                            switchAction
                        )
                    }

                    SsoLoginState.ONBOARDING -> {
                        val navigator = activity.navigator
                        val intent = Intent(navigator.activity, OnBoardingActivity::class.java)
                        intent.flags = 268468224
                        navigator.startActivity(intent)
                    }

                    else -> {}
                }
            }

            else -> {
                // A null value throws on this cast.
                val resId = value as Int
                Toast.makeText(activity, resId, Toast.LENGTH_LONG).show()
            }
        }
    }
}
