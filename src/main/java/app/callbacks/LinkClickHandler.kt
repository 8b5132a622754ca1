/*
 * Turns taps and long presses on a TextView's links into callbacks instead of opening them.
 * create() adds URLSpans with Linkify and installs the handler as the view's movement method. On
 * ACTION_DOWN over a link, onTouchEvent remembers the span and posts a delayed long-press check.
 * ACTION_UP fires the tap only if no long press was consumed, and ACTION_CANCEL drops the pending
 * check. The three private fields hold the state of the one gesture in progress.
 */
package app.callbacks

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Makes the links of a text view report taps ([onLinkClick]) and long presses ([onLinkLongClick])
 * instead of opening them; a touch outside a link goes on to the view.
 */
class LinkClickHandler private constructor() : LinkMovementMethod() {

    var onLinkClick: ((String) -> Unit)? = null

    /** Returns true when it consumed the long press. */
    var onLinkLongClick: ((String) -> Boolean)? = null

    /**
     * Non-null from a down on a link until that gesture's up or cancel.
     */
    private var pressed: URLSpan? = null
    /**
     * Set only when the long-press callback returns true, which suppresses the tap on ACTION_UP.
     */
    private var longPressed = false
    private var pendingLongPress: Runnable? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val span = spanAt(widget, buffer, event) ?: return false
                pressed = span
                longPressed = false
                val longPress = Runnable {
                    // Runs after the long-press timeout unless ACTION_UP or ACTION_CANCEL removes
                    // it first.
                    longPressed = onLinkLongClick?.invoke(span.url) == true
                }
                pendingLongPress = longPress
                widget.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
                return true
            }
            MotionEvent.ACTION_UP -> {
                val span = pressed ?: return false
                cancelLongPress(widget)
                // Compared by identity, so lifting outside the span that was pressed gives no tap.
                if (!longPressed && spanAt(widget, buffer, event) === span) onLinkClick?.invoke(span.url)
                pressed = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                cancelLongPress(widget)
                pressed = null
            }
        }
        // Moves and other actions are consumed while a link is pressed.
        return pressed != null
    }

    private fun cancelLongPress(widget: TextView) {
        pendingLongPress?.let { widget.removeCallbacks(it) }
        pendingLongPress = null
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): URLSpan? {
        val layout = widget.layout ?: return null
        // Turns view coordinates into layout coordinates by removing padding and adding scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // Beyond the ends of the line's text, getOffsetForHorizontal would snap to the nearest
        // character, so such touches find no link.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
    }

    companion object {
        /** Marks the links of [linkifyMask] (Linkify flags; 15 is all) in [textView] and reports their taps. */
        fun create(linkifyMask: Int, textView: TextView): LinkClickHandler {
            Linkify.addLinks(textView, linkifyMask)
            return LinkClickHandler().also { textView.movementMethod = it }
        }
    }
}
