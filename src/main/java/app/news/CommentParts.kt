package app.news

/** A contact that a comment mentions. */
typealias Mention = app.model2.Contact

/** A file attached to a comment. */
typealias MediaItem = app.model2.Attachment
