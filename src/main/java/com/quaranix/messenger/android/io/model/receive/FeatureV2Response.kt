/*
 * Optional enabled and mobile flags, and null means the payload omitted that field.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FeatureV2Response(
    val enabled: Boolean? = null,
    val mobile: Boolean? = null,
)
