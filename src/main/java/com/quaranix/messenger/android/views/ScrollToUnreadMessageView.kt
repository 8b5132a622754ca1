package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat screen's button that scrolls the message list down to the newest message. */
class ScrollToUnreadMessageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Runs [onClick] when the button is tapped. */
    fun setup(onClick: () -> Unit) = setOnClickListener { onClick() }
}
