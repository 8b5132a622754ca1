package app.chat2

/** What an upload row hands its upload to when its close button is tapped: the screen's [Deliverer]. */
typealias DismissListener = Deliverer
