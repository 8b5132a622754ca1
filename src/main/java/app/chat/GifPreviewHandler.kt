package app.chat

import app.model2.Attachment

/** Told when the play button of a GIF in a chat's image row is tapped. */
interface GifPreviewHandler {
    fun showGifPreview(attachment: Attachment)
}
