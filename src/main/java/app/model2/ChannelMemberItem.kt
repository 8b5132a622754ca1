/*
 * Wraps a contact and a channel as one list row whose id is the contact's id, so the same contact
 * listed under two channels shares an id but compares unequal.
 */
package app.model2

import com.quaranix.messenger.android.io.model.UserRole
import ui.list.ListItem

class ChannelMemberItem(val member: Contact, val channel: Channel) :
    ListItem() {
    /**
     * Mutable, defaults to MEMBER, and is left out of equals and hashCode.
     */
    var role = UserRole.MEMBER

    override fun id() = member.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelMemberItem) return false

        if (member != other.member) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = member.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelMemberItem(member=$member, channel=$channel)"
    }
}
