package app.ui

import android.view.View
import app.chat.ui.ViewUtils

/** Hides the soft keyboard of the window that holds this view. */
fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)
