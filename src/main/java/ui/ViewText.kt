package ui

import android.view.View
import app.chat.ui.ViewUtils

/** Shows the view only when [text] has content. */
fun View.showIfNotEmpty(text: CharSequence?) = ViewUtils.showIfNotEmpty(this, text)
