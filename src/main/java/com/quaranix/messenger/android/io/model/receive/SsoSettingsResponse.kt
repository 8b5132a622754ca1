/*
 * Carries a list of client type strings as kotlinx-serializable data.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SsoSettingsResponse(val supportedClientTypes: List<String>)
