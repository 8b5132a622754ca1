/*
 * Describes one named feature's availability; states becomes null when the payload omits it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FeaturesResponseData(
    val name: String,
    val available: Boolean,
    val states: FeatureStates? = null
)
