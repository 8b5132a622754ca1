package app.channel.model

import app.model2.ChannelPinned
import app.model2.Channel
import app.model2.Contact
import app.model2.ChannelRegistry
import kotlin.collections.emptyList

data class ChannelWithContactsModel(
    val channel: Channel,

    val channelContacts: List<Contact>,

    val channelPinned: ChannelPinned?
) {

    /** [channelContacts] under the name the chat screen reads. */
    val contacts: List<Contact> get() = channelContacts

    /** The current user's own state in the channel ([channelPinned]), under the name the chat screen reads. */
    val currentMember: ChannelPinned? get() = channelPinned

    companion object {
        /**
         * Exposed as a static field so Java callers read EMPTY without going through Companion.
         */
        @JvmField
        val EMPTY = ChannelWithContactsModel(ChannelRegistry.defaultChannel(), emptyList(), null)
    }
}
