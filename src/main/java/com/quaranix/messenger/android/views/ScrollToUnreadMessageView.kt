package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quaranix.messenger.android.R

/** The chat screen's button that scrolls the message list down to the newest message. */
class ScrollToUnreadMessageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.scroll_to_unread_message_view, this, true)
    }

    /** Runs [onClick] when the button is tapped. */
    fun setup(onClick: () -> Unit) = setOnClickListener { onClick() }
}
