package app.messenger.serializers

/** An attachment of a post or message as the server takes it: the id of an uploaded file. */
typealias CommentTagItem = String
