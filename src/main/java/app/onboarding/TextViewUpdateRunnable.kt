package app.onboarding

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Shows the string [messageId] in [textView] when [visible], else hides it; posted to the UI thread. */
class TextViewUpdateRunnable(
    private val textView: TextView,
    private val visible: Boolean,
    private val messageId: Int,
    private val fragment: Fragment
) : Runnable {

    override fun run() {
        if (visible) {
            textView.text = fragment.getString(messageId)
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }
}
