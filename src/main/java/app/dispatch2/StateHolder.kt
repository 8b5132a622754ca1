package app.dispatch2

import android.text.Spannable
import android.text.Spanned
import app.chat.ui.QuerySpan

/**
 * Finds the mention being typed: an '@' at the start of the text or after a space, followed by at
 * least three letters with at most one space or hyphen among them, up to the cursor. The query (the
 * text after the '@') is marked with a [QuerySpan].
 */
class StateHolder {

    /**
     * Marks the mention query that ends at [cursor] in [text] with a [QuerySpan] (replacing any
     * earlier one) and returns true; returns false, marking nothing, when no mention ends there.
     */
    fun applyMentionSpan(text: CharSequence, cursor: Int): Boolean {
        if (text !is Spannable || cursor <= 0 || cursor > text.length) return false
        var i = cursor - 1
        var letters = 0
        var separators = 0
        while (i >= 0) {
            val ch = text[i]
            if (ch == '@') break
            when {
                ch.isLetter() -> letters++
                ch == ' ' || ch == '-' -> separators++
                else -> return false
            }
            if (separators > 1) return false
            i--
        }
        // No '@' before the cursor, or one inside a word.
        if (i < 0 || (i > 0 && !text[i - 1].isWhitespace())) return false
        if (letters < MIN_LETTERS) return false
        val start = i + 1
        for (span in text.getSpans(0, text.length, QuerySpan::class.java)) {
            text.removeSpan(span)
        }
        text.setSpan(QuerySpan(cursor - start), start, cursor, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return true
    }

    /** The text that the [QuerySpan] of [text] covers; empty when none. */
    fun extractQuery(text: CharSequence): CharSequence {
        if (text !is Spanned) return ""
        val span = text.getSpans(0, text.length, QuerySpan::class.java).firstOrNull() ?: return ""
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        return if (start in 0..end) text.subSequence(start, end) else ""
    }

    companion object {
        /** The letters typed after the '@' before colleagues are suggested. */
        const val MIN_LETTERS = 3
    }
}
