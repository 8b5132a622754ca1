package app.text

import androidx.annotation.StringRes

/** A string resource with its format arguments, as the dialog helpers take a dialog's title, message and buttons; 0 means none. */
class StringResource(val args: Array<out Any>, @StringRes val resId: Int)
