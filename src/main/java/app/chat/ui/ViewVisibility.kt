package app.chat.ui

import android.content.Context
import android.view.View

/** Width of the display in pixels. */
fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels

/** Shows the view when [visible] holds, else removes it from the layout. */
fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Removes the view from the layout when [gone] holds, else shows it. */
fun View.setGoneIf(gone: Boolean) = setVisibleIf(!gone)

/** Shows the view only when [value] has text. */
fun View.setVisibleIfPresent(value: String?) = setVisibleIf(!value.isNullOrEmpty())

/** Shows the view (see ViewUtils.show). */
fun View.show() = ViewUtils.show(this)
