package chat.holder

import app.databinding.ThreeTextBinding3

/** The post's text line of a timeline post result row. */
val ThreeTextBinding3.senderRecipient get() = valueText
