package app.markdown

/** The app's markdown renderer, as screens and adapters that are handed one name it. */
typealias MarkdownRenderer = io.noties.markwon.Markwon
