package ui

import android.view.View
import app.chat.ui.ViewUtils

/** Hides the soft keyboard that this view (an input field) opened. */
fun View.hide() {
    ViewUtils.hideKeyboard(this)
}
