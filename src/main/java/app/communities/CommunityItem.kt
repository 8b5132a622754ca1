/*
 * Wraps a community as a list item whose id is the community's id and whose equality and hash use
 * only the community.
 */
package app.communities

import app.model2.Community
import ui.list.ListItem

class CommunityItem(
    val community: Community,
) : ListItem() {
    override fun id(): Any = community.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityItem) return false
        // Two items with the same id but different community content are not equal.
        if (community != other.community) return false

        return true
    }

    override fun hashCode(): Int {
        return community.hashCode()
    }

    override fun toString(): String {
        return "CommunityItem(community=$community)"
    }
}
