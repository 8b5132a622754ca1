/*
 * Holds a named event target with an optional display name and a params object. It can be
 * serialized with kotlinx serialization and with Java serialization, and equality compares all
 * three properties.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
class EventTargetResponse(
    val name: String,
    val displayName: String? = null,
    val params: EventTargetParamsResponse,
) : java.io.Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTargetResponse) return false

        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null displayName contributes 0, so two instances that are equal under equals also
        // produce the same hash.
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTargetResponse(name=$name, displayName=$displayName, params=$params)"
    }
}
