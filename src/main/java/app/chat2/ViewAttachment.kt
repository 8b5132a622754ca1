/*
 * Wraps an attachment to view; toString prints "View(attachment=...)".
 */
package app.chat2

import app.model2.Attachment

data class ViewAttachment constructor(
    val attachment: Attachment
) : MediaItemBase() {
    override fun toString(): String = "View(attachment=$attachment)"
}
