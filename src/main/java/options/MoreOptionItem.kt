package options

/** The entry of a more-options sheet, imported from this package too. */
typealias MoreOptionItem = app.moreoptions.MoreOptionItem
