/*
 * Decides, for a URL the web view is about to load, whether the app handles it natively or lets
 * the web view load it. Native handling covers a blog view, a download, a profile, an email or
 * another link.
 */
package app.webview

import android.webkit.WebView
import app.chat.AppPreferences
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.lifecycle2.BooleanFlag
import app.lifecycle2.hasHost
import app.lifecycle2.isBlogViewUrl
import feature.error.ErrorViewModel
import java.net.URI
import java.util.regex.Pattern

class WebViewOverrideUrlDelegate(
    private val sharedPrefsStorage: AppPreferences,
    private val downloadUrlChecker: DownloadUrlChecker,
    private val downloadListener: WebViewDownloadListener,
    private val navigator: ActivityNavigator,
    private val urlNavigator: DeepLinkRouter,
    private val errorHandler: ErrorViewModel
) {

    /**
     * Built once from the domain stored at construction, so a later domain change is not picked
     * up.
     */
    private val profilePattern =
        Pattern.compile("https://${sharedPrefsStorage.getDomain()}/profile/[a-zA-Z0-9\\-]+/(activity|info)")
    val profileNavigationGate = BooleanFlag()

    /**
     * Returns false for a null view or URL and when not logged in, which lets the web view load
     * the URL. A failure in the outer try is reported and also yields false. A failure while
     * opening a profile is reported but still yields true.
     */
    fun shouldOverrideUrl(view: WebView?, url: String?, urlCallBack: UrlCallback): Boolean {
        if (view != null && url != null) {
            // A loose substring test on the whole URL; the branches below confirm the host with
            // hasHost where it matters.
            val isSameDomain = !url.startsWith("mailto:") && url.contains(sharedPrefsStorage.getDomain())
            try {
                when {
                    !sharedPrefsStorage.isLoggedIn() -> return false
                    isSameDomain -> when {
                        url.hasHost(sharedPrefsStorage.getDomain()) && url.isBlogViewUrl() -> urlCallBack(url)
                        url.hasHost(sharedPrefsStorage.getDomain()) && downloadUrlChecker.isDownloadUrl(url) -> downloadListener.onDownloadStart(url, null, null, null, 0)
                        // getAndSet(false) reads and clears the gate in one step, so setting the
                        // gate lets one profile link through. Later profile links fall to openUrl
                        // until the gate is set again.
                        profilePattern.matcher(url).matches() && profileNavigationGate.flag.getAndSet(false) -> {
                            try {
                                val path: String = URI.create(url).path
                                // For /profile/abc/info, split gives "", profile, abc and info, so
                                // index 2 is the id abc.
                                navigator.openContactDetailsOrToast(path.split('/')[2])
                            } catch (e: Exception) {
                                errorHandler.handleError(e)
                            }
                            return true
                        }
                        else -> urlNavigator.openUrl(url)
                    }
                    // Passes only the text after the first colon.
                    url.startsWith("mailto:") -> navigator.sendEmail(url.substringAfter(":"))
                    else -> urlNavigator.openUrl(url)
                }

                return true
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }

        return false
    }
}
