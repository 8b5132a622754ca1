/*
 * Shows the soft keyboard for the wrapped EditText; both branches make the same call, so kind
 * changes nothing.
 */
package app.contacts.picker

import android.widget.EditText
import app.chat.ui.ViewUtils

class SoftKeyboardRunnable(val text: EditText, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                ViewUtils.showKeyboard(text)
            }
            else -> {
                ViewUtils.showKeyboard(text)
            }
        }
    }
}
