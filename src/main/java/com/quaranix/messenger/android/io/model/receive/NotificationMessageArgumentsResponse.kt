/*
 * Up to four optional notification arguments, each null when absent. MessageResponse reads only s1
 * and s2.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationMessageArgumentsResponse(
    val s1: String? = null,
    val s2: String? = null,
    val s3: String? = null,
    val s4: String? = null
)
