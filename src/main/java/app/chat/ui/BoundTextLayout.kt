/*
 * Inflates a relative text layout as its own child when constructed, and keeps a text property
 * mirrored onto that layout's message view.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.RelativeTextBinding

class BoundTextLayout(context: Context): RelativeLayout(context) {
    var binding: RelativeTextBinding = RelativeTextBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence? = null
        set(value) {
            binding.messageText.text = value
            field = value
        }
}
