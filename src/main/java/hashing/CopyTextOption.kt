package hashing

/** The more-options entry whose link the documents screen copies, under the name that screen imports. */
typealias CopyTextOption = app.moreoptions.DocumentMoreOption
