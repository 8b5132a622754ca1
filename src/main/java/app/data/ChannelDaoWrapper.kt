/*
 * Lets code in app.data refer to channels.ChannelDaoWrapper by its simple name.
 */
package app.data

typealias ChannelDaoWrapper = channels.ChannelDaoWrapper
