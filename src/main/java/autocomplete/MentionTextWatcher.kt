/*
 * Watches an EditText's text and cursor to drive a mention suggestion popup. Each edit or cursor
 * move asks tokenizer whether the cursor sits in a mention, and if so passes the extracted query
 * to updateQuery. On first show, updateQuery builds a RecyclerView backed by ContactsAdapter
 * inside the popup, then launches a contact search. The shared updating flag is set while the
 * watcher or its dismiss listener changes the text or spans itself, so those changes do not feed
 * back into these callbacks. Every lateinit field must be assigned before the first callback.
 */
package autocomplete

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autocomplete.ContactAutoCompleter
import app.chat.ui.SuggestionObserver
import app.contacts.ContactsAdapter
import app.dispatch2.StateHolder
import app.completion.PopupShowListener as OutputResult
import app.suggestions.AboutScreenBindingBase as MediaSessionHolder
import autocomplete.AdapterDataObserver as MentionCallback
import kotlinx.coroutines.launch

class MentionTextWatcher : TextWatcher, SpanWatcher {

    lateinit var editText: EditText
    /**
     * Popup state captured before an outside edit. onTextChanged stops if the popup was showing
     * then but has since closed.
     */
    var wasShowing: Boolean = false

    lateinit var lastQuery: String
    var updating: Boolean = false

    lateinit var popup: PopupPositioner

    lateinit var host: MediaSessionHolder
    lateinit var showListener: OutputResult

    lateinit var tokenizer: StateHolder

    val isPopupShowing: Boolean
        get() = popup.popup.isShowing

    /** [updating] as the mention presenter names it: set while it puts a picked colleague into the text. */
    var currentlyShowingExtra: Boolean
        get() = updating
        set(value) {
            updating = value
        }

    /** [popup] as the mention presenter names it. */
    val suggestionPopup: PopupPositioner
        get() = popup

    /**
     * Skipped while updating so that the watcher's own edits do not overwrite the snapshot taken
     * before an outside edit.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!updating) {
            wasShowing = isPopupShowing
        }
    }

    override fun onTextChanged(
        sequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val composer = tokenizer
        val editText = editText
        if (updating || (wasShowing && !isPopupShowing)) {
            return
        }

        // Non-spannable text is replaced with a SpannableString. setText runs the text callbacks
        // again.
        if (sequence !is Spannable) {
            editText.setText(SpannableString(sequence))
            return
        }
        val end = editText.selectionEnd
        // A selection end of -1 means there is no cursor, so an open popup is closed and its list
        // dropped.
        if (end == -1) {
            if (!isPopupShowing) return
            with(popup) {
                popup.dismiss()
                popup.contentView = null
                dropDownList = null
            }
            return
        }
        editText.selectionStart
        val wasUpdating = updating
        updating = true
        var queryMention = true
        // While the popup is showing, only the scan below decides whether it stays open. While it
        // is hidden, queryMention stays true and applyMentionSpan decides.
        if (isPopupShowing) {
            queryMention = false
            // Scan back from the cursor: the popup stays only while the cursor follows an '@'
            // and at least three letters with at most one space or hyphen between them.
            if (end > 3) {
                // For "hi @Anna" with end=8, the scan counts a, n, n, A (4 letters) and then
                // reaches '@', so the popup is kept. For "@Al", end is 3, so no scan runs and the
                // popup is closed.
                var i = end - 1
                var spaceCount = 0
                var hyphenCount = 0
                var letterCount = 0
                while (true) {
                    val ch = sequence[i]
                    // Reaching the start of the text, or an '@' with fewer than three letters,
                    // ends the scan without a match.
                    if ((i == 0 || ch == '@') && letterCount < 3) {
                        break
                    }
                    if (ch == '@' && letterCount >= 3) {
                        queryMention = true
                        break
                    }
                    if (!ch.isLetter() && ch != ' ' && ch != '-') {
                        break
                    }
                    if (ch == ' ') {
                        spaceCount++
                    }
                    if (ch == '-') hyphenCount++
                    if (ch.isLetter()) letterCount++
                    if (spaceCount + hyphenCount > 1) break
                    if (i == 0) break
                    i--
                }
            }
            if (!queryMention && isPopupShowing) {
                with(popup) {
                    popup.dismiss()
                    popup.contentView = null
                    dropDownList = null
                }
            }
        }
        // Short-circuit evaluation means applyMentionSpan runs only while the popup is hidden.
        if (queryMention && (isPopupShowing || composer.applyMentionSpan(sequence, end))) {
            updateQuery(composer.extractQuery(sequence))
        }
        updating = wasUpdating
    }

    /**
     * Shows the popup on first use, then starts a search for the query. It returns early when the
     * popup is showing and the query is unchanged.
     */
    fun updateQuery(newQuery: CharSequence) {
        val positioner = popup
        val viewModel = host
        if (isPopupShowing && lastQuery == newQuery.toString()) return
        lastQuery = newQuery.toString()
        newQuery.toString()
        if (!isPopupShowing) {
            val callback = MentionCallback(this)
            val observer = SuggestionObserver()
            observer.callback = callback
            viewModel.observer = observer
            viewModel.recyclerView = RecyclerView(viewModel.context as Context, null)
            val completer = viewModel as ContactAutoCompleter
            val adapter = ContactsAdapter(
                completer,
                completer.lifecycleOwner,
                completer.imageLoader
            )
            completer.helper = adapter
            (viewModel.recyclerView as RecyclerView).adapter = adapter
            (viewModel.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(viewModel.context as Context, 1, false)
            // Reads back the observer stored above, attaches it to the adapter, and clears the
            // host's reference.
            val pendingObserver = viewModel.observer as SuggestionObserver?
            if (pendingObserver != null) {
                adapter.attachObserver(pendingObserver)
                viewModel.observer = null
            }

            val dropDownList = viewModel.recyclerView as RecyclerView
            positioner.dropDownList = dropDownList
            dropDownList.isFocusable = true
            dropDownList.isFocusableInTouchMode = true
            positioner.popup.contentView = dropDownList
            // Only positive sizes are copied. This excludes MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2).
            dropDownList.layoutParams?.let {
                if (it.height > 0) positioner.dropDownHeight = it.height
                if (it.width > 0) positioner.dropDownWidth = it.width
            }
            positioner.show()

            showListener.handler.invoke()
        }
        isPopupShowing
        val completer = viewModel as ContactAutoCompleter
        // Cancels any earlier search before launching the one for this query.
        completer.searchJob?.cancel()
        completer.searchJob = completer.launch {
            completer.search(newQuery)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {

    }

    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
    }

    override fun onSpanChanged(
        spannableStringBuilder: Spannable,
        what: Any,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        // Reacts only to cursor-end moves made outside updating. It opens the popup when the
        // cursor lands in a mention while the popup is hidden.
        val span = what
        val composer = tokenizer
        if (updating) {
            return
        }
        if (span != Selection.SELECTION_END) {
            return
        }
        updating = true
        if (!isPopupShowing) {
            if (composer.applyMentionSpan(spannableStringBuilder, nstart)) {
                updateQuery(composer.extractQuery(spannableStringBuilder))
            }
        }
        // Resetting to false restores the value on entry, since the method returned earlier if
        // updating was set.
        updating = false
    }
}
