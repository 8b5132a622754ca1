package upload

/** A file being attached to a comment, as the comments screen's upload strip lists it. */
typealias AttachmentUpload = app.model2.FileUpload
