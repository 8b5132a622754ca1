/*
 * Exposes receiveMessage to JavaScript in a WebView and forwards each message's data and origin to
 * the listener.
 */
package app.ui.widget

import android.webkit.JavascriptInterface

class MessageBridge(private val listener: (String, String) -> Any?) {
    @JavascriptInterface
    fun receiveMessage(data: String, origin: String) {
        listener.invoke(data, origin)
    }
}
