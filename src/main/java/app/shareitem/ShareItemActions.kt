/*
 * Runs one of the share activity's callbacks, chosen by the action number given at construction.
 * The share screen content remembers these objects as its lambdas.
 */
package app.shareitem

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import kotlinx.coroutines.launch

// action 0 closes the activity, 1 shares to the selected targets, any other value returns the image loader.
class ShareItemActions(private val activity: ShareItemActivity, private val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                activity.finish()
                Unit
            }
            1 -> {
                val viewModel = activity.viewModel
                // With no share targets the call does nothing. Otherwise the share runs in the
                // view model's scope, so it is cancelled along with the view model.
                if (viewModel.shareTargets.isNotEmpty()) {
                    viewModel.viewModelScope.launch { ShareItemSuggestionsLoader(viewModel).run() }
                }
                Unit
            }
            else -> activity.imageLoader
        }
    }
}
