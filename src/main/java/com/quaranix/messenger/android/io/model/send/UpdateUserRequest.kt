/*
 * Module-internal serializable user update, where the name and email fields default to empty
 * strings and property values may be null.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class UpdateUserRequest(
    val firstName: String? = "",
    val lastName: String? = "",
    val email: String? = "",
    val properties: Map<String, String?>,
)
