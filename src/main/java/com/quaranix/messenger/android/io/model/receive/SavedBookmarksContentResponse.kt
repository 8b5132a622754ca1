/*
 * One decoded bookmark: note and targetContainer may be absent and default to null, but a missing
 * other field makes decoding fail.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SavedBookmarksContentResponse(
    val id: String,
    val created: Long,
    val modified: Long,
    val userId: String,
    val targetId: String,
    val targetType: String,
    val note: String? = null,
    val targetContainer: TargetContainerResponse? = null
)
