/*
 * Names what a comment belongs to: an id plus its typed kind.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommentTargetResponse(
    val id: String,
    val typeName : TargetTypeEnum,
)
