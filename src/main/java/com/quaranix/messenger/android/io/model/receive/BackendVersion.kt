/*
 * Backend version decoded from JSON; only major is required, and missing minor or patch decode as
 * zero.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BackendVersion(
    val major: Int,
    val minor: Int = 0,
    val patch: Int = 0,
    val qualifier: String = ""
)
