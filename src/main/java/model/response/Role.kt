/*
 * Serializable role record of counts, flags, names and permission strings; of its ten properties,
 * only modified is non-nullable.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Role (

    val created: String?,
    val defaultRole : Boolean?,
    val displayName : String?,
    val groupCount: Int?,
    val id: String?,
    val modified: String,
    val permissions : List<String>?,
    val systemRole : Boolean?,
    val systemRoleName :String?,
    val userCount: Int?
)
