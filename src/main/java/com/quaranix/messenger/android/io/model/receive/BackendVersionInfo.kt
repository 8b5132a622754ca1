/*
 * Wraps an optional BackendVersion, so callers must handle a null version.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BackendVersionInfo(
    val version: BackendVersion?,
)
