package app.time

/** The message time renderer, under the package that the message rows import it from. */
typealias TimeRenderer = app.text.TimeRenderer
