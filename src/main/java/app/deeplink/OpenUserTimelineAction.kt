package app.deeplink

import app.news.FeedType
import app.ui.showToast
import com.quaranix.messenger.android.io.network.exceptions.AlreadyOnRequestedScreenException
import kotlinx.coroutines.withContext
import com.quaranix.messenger.android.R

class OpenUserTimelineAction constructor(
  private val handle: String,
  private val viewModel: DeepLinkRouter,
  private val currentDestination: String?,
  private val feedType: FeedType?
) {

  /**
   * Loads the contact for [handle] and opens its details. If the user's own timeline is
   * already shown, reports [AlreadyOnRequestedScreenException] to the error handler.
   * Shows a toast if the contact is unknown.
   */
  suspend operator fun invoke() {
    // remove all characters from before (and including) the @ sign
    val userId = handle.substringAfter('@')
    withContext(viewModel.apiScheduler) {
      viewModel.contactRepository.getContact(userId)
    }?.let { contact ->
      if (contact.contactId == currentDestination && feedType?.name == FeedType.USER_TIMELINE.name) {
        viewModel.errorHandler.handle(AlreadyOnRequestedScreenException())
      } else {
        viewModel.navigator.openContactDetailsOrToast(userId)
      }
    } ?: viewModel.context.showToast(R.string.error_you_have_no_access_to_this)
  }
}
