/*
 * Frame view that inflates the date header layout into itself and writes its text property through
 * to the title view.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewMessageDateHeaderBinding

class InflatedTextView(context: Context): FrameLayout(context, null, 0, 0) {
    val binding: ViewMessageDateHeaderBinding = ViewMessageDateHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }
}
