/*
 * Generic wrapper whose page field carries a decoded payload of any type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NewTimelineItemsResponse<T>(
    val page: T
)
