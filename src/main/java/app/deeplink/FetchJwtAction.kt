package app.deeplink

import app.lifecycle2.appendQueryParam
import app.network.orThrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class FetchJwtAction constructor(
  private val url: String,
  private val viewModel: DeepLinkRouter,
) {

  /**
   * Fetches a magic link token and forwards the user to the deep link inside a custom tab.
   * Falls back to the system browser when the request fails.
   */
  suspend operator fun invoke() {
    val navigator = viewModel.navigator

    try {
      val result = withContext(viewModel.apiScheduler) {
        viewModel.settingsRepository.getMagicLinkToken()
      }
      if(result.isSuccessful) {
        val secret = result.orThrow()?.token

        // Append the user id and the token to the link.
        navigator.openUrlInCustomTab(
          url = url
            .appendQueryParam(
              queryParam = "userId",
              value = viewModel.sharedPrefsStorage.getUserId()
            )
            .appendQueryParam(
              queryParam = "secret",
              value = secret
            ),
        )
      }else{
        navigator.openUrlInBrowser(
          url = url,
        )
      }
    } catch (t: Exception) {
      if (t is CancellationException) throw t
      navigator.openUrlInBrowser(
        url = url,
      )
      viewModel.errorHandler.handle(throwable = t)
    }
  }
}
