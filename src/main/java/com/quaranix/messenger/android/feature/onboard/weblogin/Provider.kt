/*
 * One login provider; decoding fails when loginUrl is missing.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Provider(
    val loginUrl: String
)
