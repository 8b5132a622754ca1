package options

/** The file that a more-options sheet acts on (id, its sender, its name), under the name the file details screen uses. */
typealias DocumentTarget = app.moreoptions.DocumentMoreOption
