/*
 * Serializable received entry pairing a name with whether it is enabled.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Config(
    val name: String,
    val enabled: Boolean,
)
