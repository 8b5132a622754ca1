package app.model2

/** The channel model that navigation and the chat screens pass around: app.model2.Channel. */
typealias Channel2 = Channel
