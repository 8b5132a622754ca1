package app.launchpad

import androidx.lifecycle.viewModelScope
import app.lifecycle2.isInternalUrl
import app.tracking.toAnalyticsProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToggleFavoriteLinkCoroutine(
  private val isFavorite: Boolean,
  private val viewModel: LaunchpadViewModel,
  private val linkId: String,
  private val linkUrl: String?,
) {
  /**
   * Sets the favourite state of the link; on success tracks the change and reloads the links.
   */
  suspend fun run() {
    // The repository returns whether the change succeeded; nothing is tracked or reloaded on
    // failure.
    val result = if (isFavorite) viewModel.launchpadRepository.addFavorite(linkId)
    else viewModel.launchpadRepository.removeFavorite(linkId)
    if (result) {
      // The event is sent only when a url is known, since the internal or external source needs
      // it.
      linkUrl?.let {
        viewModel.mixpanelManager.sendEvent(
          "toggle_favorite_state_launchpad_link",
          mapOf(
            "type" to if (isFavorite) "favorite" else "unfavorite",
            "source" to if (isInternalUrl(it, viewModel.sharedPrefsStorage.getDomain())) "internal" else "external"
          ).toAnalyticsProperties()
        )
      }
      // Loading is set here; the reload below sets it back to false when it finishes.
      viewModel.isLoading.setValue(true)
      // Reload runs on the IO dispatcher in the view model scope, so it outlives this call and is
      // cancelled with the view model.
      viewModel.viewModelScope.launch(Dispatchers.IO) {
        val launchPaperLinks = viewModel.launchpadRepository.fetchLinks()
        // A null fetch keeps the current list rather than clearing it.
        if (launchPaperLinks != null) {
          // Compare-and-set loop retries until no concurrent write lands between read and write;
          // the new value never depends on the old one.
          do {
            val oldValue = viewModel.itemsFlow.value
            val newValue = launchPaperLinks
          } while (!viewModel.itemsFlow.compareAndSet(oldValue, newValue))
        }
        withContext(Dispatchers.Main) {
          viewModel.isLoading.setValue(false)
        }
      }
    }
  }
}
