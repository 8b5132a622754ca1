package app.data

/** The message store (app.sync2.MessageDaoWrapper, the channel store's messageRepository), under the name the chat screen injects it by. */
typealias MessageRepository = app.sync2.MessageDaoWrapper
