package core

/** The mime type of a file from its name or URL, under this package's name. */
typealias MimeTypeGuesser = app.sync.MimeTypes
