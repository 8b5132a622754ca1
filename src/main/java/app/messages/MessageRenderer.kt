package app.messages

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import app.lifecycle2.ContactMatcher
import app.lifecycle2.DimensionUtils
import app.model2.Contact
import app.model2.Message2

/**
 * The one-line preview of a channel's last message in the channel lists: the sender's name (or
 * "You") before the text, a paperclip before a message with attachments, a fixed text for a
 * deleted message, and an event message (a notification type) without a sender.
 */
class MessageRenderer(private val context: Context, private val contactUtils: ContactMatcher) {

    fun buildMessagePreview(message: Message2, sender: Contact?): CharSequence {
        val own = contactUtils.isCurrentUser(message.contact)
        if (message.deleted) {
            return context.getString(if (own) 2131952278 else 2131952265)
        }
        val separator = context.getString(2131951790)
        val name = sender?.displayName
        val prefix = when {
            own -> context.getString(2131952670) + separator
            name.isNullOrBlank() -> ""
            else -> name + separator
        }
        val text = message.message
        if (message.hasAttachments == true) {
            val preview = "$prefix$PAPERCLIP " + (if (text.isNullOrBlank()) context.getString(2131952555) else text)
            val builder = SpannableStringBuilder(preview)
            context.getDrawable(2131231498)?.let { icon ->
                val size = DimensionUtils.dpToPx(12)
                icon.setBounds(0, 0, size, size)
                val start = preview.indexOf(PAPERCLIP)
                builder.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, start + PAPERCLIP.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }
        if (message.notificationType != null) return text.orEmpty()
        return prefix + text.orEmpty()
    }

    private companion object {
        /** The placeholder that the paperclip icon is drawn over. */
        const val PAPERCLIP = ":paperclip:"
    }
}
