package app.deeplink

import app.lifecycle2.getProfileName
import app.ui.showToast
import kotlinx.coroutines.withContext
import com.quaranix.messenger.android.R

class CheckItemAction constructor(
  private val itemId: String,
  private val viewModel: DeepLinkRouter,
) {

  /**
   * Loads the contact for [itemId] and opens it. Shows a toast if the contact is unknown.
   */
  suspend operator fun invoke() {
    val result =
      withContext(viewModel.apiScheduler) {
        viewModel.contactRepository.getContact(itemId.getProfileName())
      }
    if (result != null) {
      viewModel.navigator.openContactDetailsOrToast(itemId.getProfileName())
    }else {
      viewModel.context.showToast(R.string.error_you_have_no_access_to_this)
    }
  }
}
