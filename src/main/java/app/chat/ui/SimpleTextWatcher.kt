package app.chat.ui

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing, so that subclasses override only the ones they need. */
abstract class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(text: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
