/*
 * Wraps a search hit's target parameters; params is null when missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchTargetResponse(
    val params: SearchTargetParamsResponse? = null
)
