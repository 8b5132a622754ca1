package app.session2

import androidx.annotation.StringRes

/** A string resource with its format arguments, translated when it is shown; id 0 stands for no text. */
class TextResource(val formatArgs: Array<String>, @StringRes val resId: Int) {
    /** A text without format arguments. */
    constructor(@StringRes resId: Int) : this(emptyArray(), resId)
}
