package app.chat.ui

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores a click coming less than a second after the last one it let
 * through, so a double tap does not run [onSafeClick] twice.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 1000L) {
            lastClick = now
            onSafeClick(view)
        }
    }
}
