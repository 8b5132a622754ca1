package app.chat.ui

import android.view.View

/** The send button's background as the input box's actions set it. */
object ViewHelper {

    @JvmStatic
    fun getSendButtonBackground(view: View): Int = ChatAction.backgroundResource(view)
}
