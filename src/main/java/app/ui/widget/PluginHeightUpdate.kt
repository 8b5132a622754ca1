/*
 * Resizes the host fragment's WebView to the height carried in a plugin message. The height is
 * converted with DimensionUtils.toPixelSize, and the class runs as a no-argument function so it
 * can be passed as a callback.
 */
package app.ui.widget

import android.view.View
import android.view.ViewGroup
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import app.databinding.WebViewBinding
import app.lifecycle2.DimensionUtils

class PluginHeightUpdate(private val owner: WidgetHostFragment, private val response: PostMessageResponse) : Function0<Unit> {
    override fun invoke() {
        val webView: View = (owner.binding as WebViewBinding).webView
        val lp = webView.layoutParams as ViewGroup.LayoutParams
        val value = response.height
        // With no height in the response the current height is kept, but the params are still
        // reassigned below, which requests a new layout.
        if (value != null) {
            // The fraction is truncated before conversion, so 250.7 becomes 250.
            lp.height = DimensionUtils.toPixelSize(value.toDouble().toInt())
        }
        webView.layoutParams = lp
    }
}
