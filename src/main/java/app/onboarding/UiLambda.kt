@file:OptIn(InternalComposeApi::class)

package app.onboarding

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.callbacks.ActivityCallbacks
import app.databinding.PostEditorBinding as FragmentOnBoardingLoginBinding
import app.report.ReportUserScreen
import app.chat.ui.ViewUtils
import app.event.details.EventListScreen
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity

/**
 * Two-argument callback whose behaviour is selected by [id]; [info] holds the captured value.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class UiLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val id: Int

    @JvmField
    val info: Any?

    constructor(ignored: Int, id: Int, info: Any?) {
        this.id = id
        this.info = info
    }

    constructor(info: Any?, id: Int) {
        this.id = id
        this.info = info
    }

    /**
     * The fragment argument is not stored. This form always selects branch 0 with the binding as
     * info.
     */
    constructor(binding: FragmentOnBoardingLoginBinding, fragment: OnBoardingLoginFragment) {
        this.id = 0
        this.info = binding
    }

    /**
     * Dispatches on id; every branch returns Unit. Each branch casts info, p1 and p2 to
     * the types it expects, so a UiLambda built with a mismatched id and info fails with
     * ClassCastException on the first call rather than at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.id) {
            0 -> {
                val binding = this.info as FragmentOnBoardingLoginBinding
                val isBusy = p1 as Boolean
                // A message of 0 means no text resource: visibility is still updated, but the text
                // is left unchanged.
                val message = p2 as Int
                val errorView = binding.loginErrorTextView
                errorView.visibility = ViewUtils.toVisibility(isBusy)
                if (message != 0) {
                    errorView.setText(message)
                    if (isBusy) {
                        errorView.requestFocus()
                        // Focus plus an accessibility event and announcement make screen readers
                        // read the error as soon as it is shown.
                        errorView.sendAccessibilityEvent(32768)
                        errorView.announceForAccessibility((errorView as TextView).text)
                    }
                }
            }
            3 -> {
                val activity = this.info as ReportUserActivity
                val locals = p1 as Composer
                val localChanged = p2 as Int
                // Composable-style skip check: bit 0 of the changed mask and whether its low two
                // bits equal 2 decide whether to run the body. When shouldExecute returns false the
                // else branch skips to the group end and nothing is drawn or recomputed.
                if (locals.shouldExecute((localChanged and 3) != 2, localChanged and 1)) {
                    val state = activity.viewModel.value
                    val localInstance = locals.changedInstance(activity)
                    var localValue = locals.rememberedValue()
                    // A cached value is reused unless the activity instance changed or the slot is
                    // still the empty sentinel. Only then is a new callback built and stored with
                    // updateRememberedValue, so recomposition does not allocate a fresh lambda each time.
                    if (localInstance || localValue === Composer.Empty) {
                        localValue = ActivityCallbacks(activity, 16)
                        locals.updateRememberedValue(localValue)
                    }
                    ReportUserScreen(state, localValue as () -> Unit, locals, 0)
                } else {
                    locals.skipToGroupEnd()
                }
            }
            6 -> {
                val activity = this.info as EventListActivity
                val locals = p1 as Composer
                val localChanged = p2 as Int
                // The three paged event lists and the list's labels (EventListScreen), composed into the
                // activity's content.
                val content: @Composable () -> Unit = { EventListScreen(activity) }
                (content as Function2<Composer, Int, Unit>).invoke(locals, localChanged)
            }
            else -> throw IllegalArgumentException("UiLambda kind $id")
        }
        return Unit
    }
}
