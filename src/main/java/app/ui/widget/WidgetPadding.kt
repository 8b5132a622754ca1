package app.ui.widget

import android.view.View

/** Sets the start and end padding of a widget's container, in pixels, keeping top and bottom. */
fun View.setHorizontalPadding(start: Int, end: Int) {
    setPaddingRelative(start, paddingTop, end, paddingBottom)
}
