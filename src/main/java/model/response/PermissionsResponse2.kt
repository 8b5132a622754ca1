/*
 * Holds a response's permission flags as nullable Booleans for kotlinx.serialization. Most flags
 * default to false, while actAsSender, accessOriginalAuthor and sticky default to null.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class PermissionsResponse2(
        val edit: Boolean? = false,
        val like: Boolean? = false,
        val share: Boolean? = false,
        val comment: Boolean? = false,
        val delete: Boolean? = false,
        val actAsSender: Boolean? = null,
        val accessOriginalAuthor : Boolean? = null,
        val sticky : Boolean? = null,

        val manageApps: Boolean? = false,
        val manage: Boolean? = false,
        val report: Boolean? = false
) {
    /**
     * Prints the name PermissionsResponse rather than the class's own name, and lists every field
     * in declaration order.
     */
    override fun toString(): String =
        "PermissionsResponse(edit=$edit, like=$like, share=$share, comment=$comment, delete=$delete" +
            ", actAsSender=$actAsSender, accessOriginalAuthor=$accessOriginalAuthor, sticky=$sticky, manageApps=$manageApps" +
            ", manage=$manage, report=$report)"
}
