package app.model2

import app.list.ChipSection
import ui.list.ListItem

/**
 * The list label comes from the chip section's details, not from a field of this item.
 */
data class ChannelItem(val channel: ChipSection) : ListItem() {
    override fun id(): Any? = channel.details().label
}
