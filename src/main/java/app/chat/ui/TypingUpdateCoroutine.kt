/*
 * Refreshes the chat box after a text change. After a 50 ms delay, it forwards the text and
 * enables send if there is text or an attachment. When the voice flag is on, it swaps the record
 * and send buttons. It then picks the emoji button style from the text length.
 */
package app.chat.ui

import android.view.View
import app.chat2.DefaultStyle
import app.chat2.LightStyle
import com.quaranix.messenger.android.views.ChatBoxView
import kotlinx.coroutines.delay

suspend fun ChatBoxView.updateTypingState(text: String) {
    // The delay is a suspension point, so cancelling the coroutine here skips the whole update.
    delay(50L)
    onMessageTextChanged(text)

    updateSendButton(!(text.isBlank() && !attachmentsAvailable))

    if (featureManager.config.flags.get("engage_voice_messaging_enabled", false)) {
        if (text.isBlank() && !attachmentsAvailable) {
            binding.recordButton.visibility = if (attached2) View.GONE else View.VISIBLE
            binding.sendButton.visibility = View.GONE
        } else {
            binding.recordButton.visibility = View.GONE
            binding.sendButton.visibility = View.VISIBLE
        }
    }

    // For example, 16 characters selects DefaultStyle, while 15 or fewer selects LightStyle.
    if (text.length > 15) {
        binding.emojiButton.animateTo(DefaultStyle.DEFAULT)
    } else {
        binding.emojiButton.animateTo(LightStyle.LIGHT)
    }
}
