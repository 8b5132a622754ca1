/*
 * Reply holding a required token, so decoding fails when the token is missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InitPluginResponse(val token: String)
