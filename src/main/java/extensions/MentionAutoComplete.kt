package extensions

import android.widget.EditText
import app.autocomplete.ContactAutoCompleter

/**
 * Colleagues can be mentioned in this field: typing '@' and a name shows the matching colleagues
 * ([presenter]) under it, and [onShow] runs each time they show.
 */
fun EditText.addMentionAutoCompleteViews(presenter: ContactAutoCompleter, onShow: () -> Unit) {
    presenter.attach(this, onShow)
}
