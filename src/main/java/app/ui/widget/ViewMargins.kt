package app.ui.widget

import android.view.View
import android.view.ViewGroup

/** Sets this view's start and end margins, in pixels (the widget cards' side margins). */
fun View.setSideMargins(start: Int, end: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.marginEnd = end
    layoutParams = params
}
