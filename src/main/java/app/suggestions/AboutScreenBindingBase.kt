package app.suggestions

import android.content.Context
import android.widget.EditText
import app.completion.AutoCompleteState
import app.completion.PopupShowListener
import app.dispatch2.StateHolder
import autocomplete.MentionDismissListener
import autocomplete.MentionTextWatcher
import autocomplete.PopupPositioner
import callback.ClickHandler

/**
 * A suggestion presenter for a text field (the mention presenter, ContactAutoCompleter, builds on
 * it): [attach] watches the field's text and shows the suggestions in a popup under it.
 */
abstract class AboutScreenBindingBase {
    /** The context that the suggestion list is built in. */
    var context: Context? = null

    /** The attached field (an [AutoCompleteState]); null until [attach]. */
    var state: Any? = null

    /** The suggestion list while the popup shows (a RecyclerView). */
    var recyclerView: Any? = null

    /** The observer of the list's adapter until the adapter takes it (a SuggestionObserver). */
    var observer: Any? = null

    /**
     * Watches [editText]: a mention typed in it opens the suggestions under it, and [onShow] runs
     * each time they open. A field already watched stays as it is: its callers attach again (the
     * comment box on each visible emission, the kudos field on each recomposition), and a second
     * watcher would open a second popup that a pick leaves showing.
     */
    fun attach(editText: EditText, onShow: () -> Unit = {}) {
        if (((state as AutoCompleteState?)?.holder as MentionTextWatcher?)?.editText === editText) return
        val watcher = MentionTextWatcher()
        watcher.editText = editText
        watcher.lastQuery = ""
        watcher.host = this
        watcher.tokenizer = StateHolder()
        watcher.showListener = PopupShowListener(object : ClickHandler {
            override fun invoke(): Any? = onShow()
        })
        val positioner = PopupPositioner(context ?: editText.context)
        positioner.anchorView = editText
        positioner.popup.setOnDismissListener(MentionDismissListener(watcher, 0))
        watcher.popup = positioner
        editText.addTextChangedListener(watcher)
        // The watcher spans the whole text, so cursor moves reach it too (onSpanChanged).
        val text = editText.text
        text.setSpan(watcher, 0, text.length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        state = AutoCompleteState(watcher)
    }
}
