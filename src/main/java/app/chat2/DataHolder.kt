package app.chat2

/** The chat's GIF preview handler, under the name that the image row's presenter takes. */
typealias DataHolder = app.chat.GifPreviewHandler
