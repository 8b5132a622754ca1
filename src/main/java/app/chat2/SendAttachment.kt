/*
 * Wraps an attachment to send; toString prints "Send(attachment=...)".
 */
package app.chat2

import app.model2.Attachment

data class SendAttachment constructor(val attachment: Attachment) : MediaItemBase() {
    override fun toString(): String = "Send(attachment=$attachment)"
}
