/*
 * Wraps a string as a TimelineKey whose key is that string; equality, hashing and the text form
 * depend only on the value, and only another TimelineLike can be equal.
 */
package app.serializers

class TimelineLike(val value: String) : TimelineKey(value) {
    override fun getKey(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineLike) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "TimelineLike(value=$value)"
    }
}
