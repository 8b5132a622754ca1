/*
 * After each edit a text watcher cuts out the word ending at the cursor, asks the completer for
 * matches to its text after the "@", and fills one popup with their display names. The popup is
 * made once per field and reused on every edit.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.ListPopupWindow
import mentions.AutoCompleter

/**
 * Offers [completer]'s colleagues while the word before the cursor of [editText] starts with "@";
 * a picked colleague replaces the word with "@slug ". The list drops down from the view that
 * [anchor] gives.
 */
fun setupMentions(editText: EditText, completer: AutoCompleter, anchor: () -> View) {
    val popup = ListPopupWindow(editText.context)
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            val end = editText.selectionEnd.coerceAtLeast(0)
            // The word begins after the last space or newline before the cursor, or at 0 when
            // there is none: in "hi @an" with the cursor at 6 the space is at 2, so the word is
            // "@an".
            val start = s.lastIndexOfAny(charArrayOf(' ', '\n'), end - 1) + 1
            val word = s.substring(start, end)
            if (!word.startsWith("@") || word.length < 2) {
                popup.dismiss()
                return
            }
            completer.suggest(word.drop(1)) { contacts ->
                if (contacts.isEmpty() || editText.selectionEnd != end) {
                    popup.dismiss()
                    return@suggest
                }
                popup.anchorView = anchor()
                popup.setAdapter(ArrayAdapter(editText.context, android.R.layout.simple_list_item_1, contacts.map { it.displayName }))
                popup.setOnItemClickListener { _, _, position, _ ->
                    editText.text.replace(start, end, "@" + (contacts[position].slug ?: "") + " ")
                    popup.dismiss()
                }
                popup.show()
            }
        }
    })
}
