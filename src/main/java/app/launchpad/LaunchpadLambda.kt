package app.launchpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.serializers.LaunchpadLink
import app.theme.AppTheme
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity

/**
 * Dispatches on type: 0 renders the composable content, any other value handles a launchpad link
 * click.
 */
class LaunchpadLambda(
  private val activity: LaunchpadActivity,
  private val type: Int
) : (Any?, Any?) -> Unit {

  // Screen content: observes the translations and shows the launchpad inside the app theme.
  private val content: @Composable () -> Unit = {
    val uiModel = activity.viewModel.uiModel.collectAsState()
    AppTheme(false) {
      LaunchpadScreen(activity, uiModel)
    }
  }

  /**
   * Arguments are cast without checks, so a caller passing the wrong types for this type value
   * fails with ClassCastException.
   */
  override fun invoke(first: Any?, second: Any?) {
    when (type) {
      0 -> {
        val composer = first as Composer
        val changed = second as Int
        // Compose hands its composer and change flags on to the content.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
      }
      else -> {
        val linkId = first as LaunchpadLink
        val sectionName = second as String
        // A link without a url still gets tracked, then opens an empty url.
        val mixpanelUrl = linkId.url ?: ""
        // Tracking runs before navigation so the click is recorded even if opening leaves the
        // screen.
        activity.viewModel.trackLinkClick("Launchpad", linkId, sectionName)
        activity.deepLinkRouter.openUrl(mixpanelUrl)
      }
    }
  }
}
