package app.session2

/** A text of a dialog or menu (string resource and format arguments): the screens name [TextResource] so. */
typealias DialogAction = TextResource
