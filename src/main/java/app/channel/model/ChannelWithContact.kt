/*
 * Pairs a channel with a required contact and an optional pin state.
 */
package app.channel.model

import app.model2.ChannelPinned
import app.model2.Channel
import app.model2.Contact

data class ChannelWithContact(
    val channel: Channel,

    val contact: Contact,

    val channelPinned: ChannelPinned?
)
