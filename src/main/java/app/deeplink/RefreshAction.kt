package app.deeplink

import app.ui.showToast
import kotlinx.coroutines.withContext
import com.quaranix.messenger.android.R

class RefreshAction constructor(
  private val itemId: String,
  private val viewModel: DeepLinkRouter,
) {

  /**
   * Loads the page [itemId] and opens the page subscription detail view, or shows a toast
   * if the page can't be accessed.
   */
  suspend operator fun invoke() {
    try {
      // Get model from server and wait for it.
      val response = withContext(viewModel.apiScheduler) {
        viewModel.pageRepository.apiInterface.getPage(
          pageIdOrSlug = itemId,
          permissions = "*",
        )
      }
      if (response.isSuccessful) {
        // Loaded, can open details.
        viewModel.navigator.openPageSubscriptionDetail(itemId)
      } else {
        // Something went wrong.
        viewModel.context.showToast(R.string.error_you_have_no_access_to_this)
      }
    } catch (throwable: Exception) {
      viewModel.errorHandler.handle(throwable = throwable)
    }
  }
}
