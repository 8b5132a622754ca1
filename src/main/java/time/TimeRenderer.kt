package time

/** The message time renderer, under the package that the message rows' base holder imports it from. */
typealias TimeRenderer = app.text.TimeRenderer
