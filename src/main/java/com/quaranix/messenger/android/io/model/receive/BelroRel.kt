/*
 * Serializable record pairing an optional name with optional params, each defaulting to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BelroRel(
    val name: String? = null,
    val params: BelroRelParams? = null,
)
