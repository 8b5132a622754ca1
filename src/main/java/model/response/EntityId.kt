/*
 * Serializable id and type pair; EMPTY holds empty strings, not nulls.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class EntityId(
    val id: String?,
    val typeName: String?
) {
    constructor() : this("", "")

    companion object {
        @JvmField
        val EMPTY = EntityId()
    }
}
