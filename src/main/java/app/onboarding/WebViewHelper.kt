package app.onboarding

import android.os.Build
import android.webkit.WebView

/**
 * Keeps the web login's WebView data (cookies, storage) in a directory of its own; Android allows
 * the suffix to be set once per process, before the first WebView is made.
 */
object WebViewHelper {
    private var dataDirectorySet = false

    @Synchronized
    fun ensureWebViewDataDirectorySetup() {
        if (dataDirectorySet || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        WebView.setDataDirectorySuffix("onboarding")
        dataDirectorySet = true
    }
}
