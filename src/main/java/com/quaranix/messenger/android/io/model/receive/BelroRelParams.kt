/*
 * Serializable parameters carrying only an optional id, null when not given.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BelroRelParams(
    val id: String? = null,
)
