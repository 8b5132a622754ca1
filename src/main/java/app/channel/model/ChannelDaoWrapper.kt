/*
 * Lets code in this package name channels.ChannelDaoWrapper without importing it.
 */
package app.channel.model

typealias ChannelDaoWrapper = channels.ChannelDaoWrapper
