/*
 * Checks on the router's API scheduler whether linked community content loads, then opens its
 * details or shows an unavailable message; any exception goes to the router's error handler.
 */
package app.deeplink

import app.loader2.ChatNavigator
import com.quaranix.messenger.android.R
import kotlinx.coroutines.withContext

class LoadWithErrorAction(private val viewModel: DeepLinkRouter, private val linkContentId :String) {
    /**
     * Same as the primary constructor, with the arguments swapped.
     */
    constructor(linkContentId: String, viewModel: DeepLinkRouter) : this(viewModel, linkContentId)

    suspend operator fun invoke() {
        try {
            val exists = withContext(viewModel.apiScheduler) {
                viewModel.communityRepository.loadContent(linkContentId)
            }
            if (exists != null) {
                viewModel.navigator.openCommunityDetails(linkContentId)
            } else {
                ChatNavigator.showMessage(viewModel.context, R.string.deep_link_content_unavailable)
            }

        } catch (e: Exception) {
            viewModel.errorHandler.consume(e)
        }
    }
}
