/*
 * Click handler for the subscription detail activity: variant 1 follows the page in a coroutine of
 * the activity's view model, and any other variant acts as the back button.
 */
package app.pageitem

import android.view.View
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import kotlinx.coroutines.launch

class SubscriptionActivityClickListener(
    private val activity: PageSubscriptionDetailActivity,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            1 -> {
                val viewModel: PageSubscriptionDetailViewModel = activity.viewModel
                viewModel.launch { viewModel.followPage() }
            }
            else -> activity.onBackPressed()
        }
    }
}
