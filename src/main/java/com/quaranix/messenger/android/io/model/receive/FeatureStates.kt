/*
 * Optional license and analytics flags, each left null when the payload omits it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FeatureStates(
    val license: Boolean? = null,
    val analytics: Boolean? = null
)
