package models

/** An attachment of a comment as the server takes it: the uploaded file (its uid, content type and name). */
typealias AttachmentRequest = app.messenger.serializers.CommentTagItem
