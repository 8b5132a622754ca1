/*
 * Lets app.sync code use channels.ChannelDaoWrapper by its short name, without an import.
 */
package app.sync

typealias ChannelDaoWrapper = channels.ChannelDaoWrapper
