package ui

import android.view.View

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view when [visible], else takes it out of the layout (GONE). */
fun View.show(visible: Boolean) = setVisible(visible)
