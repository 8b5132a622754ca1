package app.data

/** The channel store (channels.ChannelDaoWrapper), under the name the chat screen injects it by. */
typealias ChannelRepository = channels.ChannelDaoWrapper
