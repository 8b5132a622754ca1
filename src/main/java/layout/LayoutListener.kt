package layout

import android.view.View
import android.view.ViewTreeObserver
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2

/**
 * Global-layout listener of the expandable button layouts: once the layout is measured (mode 2,
 * ExpandableImageButtonLayout2) it keeps the measured size, which its preview styles animate back to.
 */
class LayoutListener(private val view: View, private val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.width == 0) return
        if (mode == 2) {
            val layout = view as ExpandableImageButtonLayout2
            layout.lastWidth = view.measuredWidth
            layout.lastHeight = view.measuredHeight
        }
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
