/*
 * Makes the channels package's ChannelDaoWrapper usable in app.chat under the same name.
 */
package app.chat

typealias ChannelDaoWrapper = channels.ChannelDaoWrapper
