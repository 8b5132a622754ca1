/*
 * Deserialized payload that wraps a single TargetDetails under the key target.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Context(
    val target: TargetDetails
)
