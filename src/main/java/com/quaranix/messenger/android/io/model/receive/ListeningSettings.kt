/*
 * Decoded setting with one required flag saying whether listening is enabled.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ListeningSettings(val enabled: Boolean)
