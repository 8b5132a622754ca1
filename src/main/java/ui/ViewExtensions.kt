package ui

import app.chat.ui.ViewUtils

/** The view helpers under the name that the merged lambdas call them by. */
object ViewExtensions {
    /** VISIBLE for true, GONE for false. */
    fun visibility(visible: Boolean): Int = ViewUtils.toVisibility(visible)
}
