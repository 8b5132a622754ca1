package rendering

/** The message time renderer, under the package that the share screen imports it from. */
typealias TimeRenderer = app.text.TimeRenderer
