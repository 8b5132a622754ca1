package models

/** An attachment of a comment as the server takes it: the id of an uploaded file. */
typealias AttachmentRequest = String
