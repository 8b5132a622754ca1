/*
 * Holds a target's identifiers as received; parentId becomes null when the key is absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TargetParamsResponse (
    val id: String,
    val senderId: String,
    val libraryId: String,
    val parentId: String? = null
)
