/*
 * Pairs a channel id with an integer pinned flag and compares instances by both fields; EMPTY
 * offers a shared instance with an empty id and a zero flag.
 */
package app.model2

class ChannelPinned(
    val channelId: String,
    val pinned: Int
) {
    /** [pinned] under the name the chat screen reads (1: pinned). */
    val role: Int get() = pinned

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelPinned) return false

        if (channelId != other.channelId) return false
        if (pinned != other.pinned) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + pinned.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelPinned(channelId=$channelId, pinned=$pinned)"
    }

    companion object {
        /**
         * Equality is by value, so any separately built ChannelPinned("", 0) also equals this.
         */
        val EMPTY = ChannelPinned("", 0)
    }
}
