package extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.callbacks.TextCallback
import app.chat.ui.ViewUtils

/** Shows the view when [condition] holds, else hides it (gone). */
fun View.visibleIf(condition: Boolean) {
    isVisible = condition
}

/**
 * Makes the text's links and the given mentions report to [handler]; a tap elsewhere on the text goes
 * to [fallbackView].
 */
fun TextView.setMentions(mentions: List<*>?, handler: TextCallback, fallbackView: View?) =
    ViewUtils.linkifyMentions(this, mentions, handler, fallbackView)

/** Puts [icon] before the text, drawn [size] square. */
fun TextView.setStartIcon(@DrawableRes icon: Int, @DimenRes size: Int) {
    val drawable = context.getDrawable(icon)?.mutate() ?: return
    val pixels = resources.getDimensionPixelSize(size)
    drawable.setBounds(0, 0, pixels, pixels)
    setCompoundDrawablesRelative(drawable, null, null, null)
}
