/*
 * Returns the received insets unchanged whatever kind is, so a view given this listener skips its
 * own inset handling while passing the full insets on.
 */
package app.contactdetails

import android.view.View
import android.view.WindowInsets

class WindowInsetsPassthroughListener(private val kind: Int) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return when (kind) {
            0 -> {
                insets
            }
            1 -> {
                insets
            }
            else -> insets
        }
    }
}
