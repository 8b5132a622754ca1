/*
 * Holds a key with its count, decoded by kotlinx.serialization; both fields are required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TypeResponse(
    val key: String,
    val count: Int,
)
