/*
 * Serializable body that registers a device name and token, with appType defaulting to MESSENGER.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RegisterDeviceRequest(
    val name: String,
    val token: String,
    val appType: String = "MESSENGER"
)
