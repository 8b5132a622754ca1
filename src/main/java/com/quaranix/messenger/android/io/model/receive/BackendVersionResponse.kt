/*
 * Top-level version response; both info and its version are nullable, needing two checks.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BackendVersionResponse(
    val info: BackendVersionInfo?,
)
