package app.chat.ui

import android.content.Context
import android.widget.RelativeLayout
import app.databinding.RelativeTextBinding

class BoundTextLayout(context: Context): RelativeLayout(context) {
    lateinit var binding: RelativeTextBinding

    var text: CharSequence? = null
        set(value) {
            binding.messageText.text = value
            field = value
        }
}
