/*
 * WebView client that hands each navigation to WebViewOverrideUrlDelegate once overrideUrlCallBack
 * is set. For each URL it tracks whether history was updated and whether the page finished, and
 * runs a stored callback once both have happened.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.Logger3

typealias UrlCallback = (String) -> Unit

data class AppInfo(var visited: Boolean = false, var finished: Boolean = false)

class OverrideUrlWebViewClient(private val delegate: WebViewOverrideUrlDelegate) : WebViewClient() {
    lateinit var webView: WebView
    /**
     * An entry lives only until both flags are set for its URL, then it is removed.
     */
    private val pageStates = mutableMapOf<String, AppInfo>()
    private val pendingCallbacks = mutableMapOf<String, () -> Unit>()
    lateinit var overrideUrlCallBack: UrlCallback

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Until the callback is set, this returns false so the WebView loads the URL itself.
        if (!::overrideUrlCallBack.isInitialized) return false
        // Passes the client's own webView field rather than the view argument, so that field must
        // be assigned before navigation is intercepted.
        return delegate.shouldOverrideUrl(webView, url, overrideUrlCallBack)
            .also {
                Logger3.debug("shouldOverrideUrlLoading: $url")
            }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (!::overrideUrlCallBack.isInitialized) return false
        return delegate.shouldOverrideUrl(webView, request?.url.toString(), overrideUrlCallBack)
            .also {
                Logger3.debug("shouldOverrideUrlLoading: ${request?.url}")
            }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Logger3.debug("doUpdateVisitedHistory: $url")
        url?.let {
            pageStates.getOrPut(it) { AppInfo() }.apply {
                visited = true
            }.also {
                pageStates[url] = it
            }
            runCallbackIfReady(it)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        Logger3.debug("onPageFinished: $url")
        pageStates.getOrPut(url) { AppInfo() }.apply {
            finished = true
        }.also {
            pageStates[url] = it
        }
        runCallbackIfReady(url)
    }

    /**
     * The two events can arrive in either order. onPageFinished(u) on its own leaves visited false
     * and does nothing. A later doUpdateVisitedHistory(u) sets both flags, removes the entry, then
     * runs and drops any callback stored under u.
     */
    private fun runCallbackIfReady(url: String) {
        pageStates[url]?.let { info ->
            if (info.visited && info.finished) {
                pageStates.remove(url)
                pendingCallbacks[url]?.invoke()
                pendingCallbacks.remove(url)
            }
        }
    }
}
