/*
 * Wraps a string as a TimelineKey whose key, equality and hash all come from that one value, so
 * equal strings give equal keys.
 */
package app.serializers

class ReactionContentRoute(@JvmField val value: String) : TimelineKey(value) {
    override fun getKey(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactionContentRoute) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SocialReaction(value=$value)"
    }

}
