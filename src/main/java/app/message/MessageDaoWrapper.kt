package app.message

/** The channel message store (app.sync2.MessageDaoWrapper), under the package the chat view model imports it from. */
typealias MessageDaoWrapper = app.sync2.MessageDaoWrapper
