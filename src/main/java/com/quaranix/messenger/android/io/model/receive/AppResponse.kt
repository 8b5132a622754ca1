/*
 * Models an app record as received, serializable through both kotlinx.serialization and Java
 * serialization, where every field except key has a default and so may be missing from the input.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AppResponse(
    val id: String = "",
    val key: String,
    val displayName: String? = null,
    val slug: String? = null,
    val typeName: String? = null,
    val active: Boolean = false,
    val senderId: String? = null,
    val senderSlug: String? = null,
    val senderType: String? = null,
    val senderName: String? = null,
    val rootFolderId: String? = null,
    val _permissions: AppPermissionResponse? = null,
    val group: String? = null,
    val settings: AppSettingsResponse? = null,
    val defaultLanguage: String? = null,
) : java.io.Serializable {
    companion object {
        const val TABLE_NAME = "page_apps"

        /**
         * Built on first access and then reused as one shared instance, with key and id empty and
         * every other field at its default.
         */
        val EMPTY by lazy { AppResponse(key = "") }
    }
}
