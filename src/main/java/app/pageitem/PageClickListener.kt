/*
 * Handles clicks from the page info fragment, chosen by variant. Variant 0 follows the page
 * through the view model it shares with the host activity. Any other variant opens an app-settings
 * URL built from an empty response that carries the fragment's senderId and the sender type
 * "page".
 */
package app.pageitem

import android.view.View
import app.model2.Page
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.launch

class PageClickListener(
    private val receiver: PageInfoFragment,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val viewModel: PageSubscriptionDetailViewModel = receiver.subscriptionListener.viewModel
                val page =
                    viewModel.page.value?.data ?: Page.DEFAULT
                // Page.DEFAULT stands in when nothing is loaded yet; pages marked autoSubscribe
                // never trigger a follow from here.
                if (!page.autoSubscribe) {
                    viewModel.launch { viewModel.followPage() }
                }
            }
            else -> {
                receiver.urlNavigator.openUrl(
                    receiver.navigator()
                    .buildAppSettingsUrl(AppResponse.EMPTY.copy(senderId = receiver.senderId, senderType = "page"))
                )
            }
        }
    }
}
