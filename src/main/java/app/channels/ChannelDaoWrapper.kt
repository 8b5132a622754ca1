/*
 * Gives app.channels code the name channels.ChannelDaoWrapper under its own package.
 */
package app.channels

typealias ChannelDaoWrapper = channels.ChannelDaoWrapper
