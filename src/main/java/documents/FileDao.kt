package documents

/** The documents screen's host, imported from this package too. */
typealias FileDao = app.documents.FileDao
