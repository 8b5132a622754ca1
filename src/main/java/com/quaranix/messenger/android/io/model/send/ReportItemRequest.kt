/*
 * Serializable body reporting a target, given by id and TargetTypeEnum type, with a message and an
 * anonymous flag.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReportItemRequest(
    val targetId: String,
    val targetType: TargetTypeEnum,
    val message: String,
    val anonymous: Boolean,
)
