/*
 * Widget app description decoded from received JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoding fails without id or senderId, while a missing name or title becomes null.
 */
@Keep
@Serializable
data class WidgetAppResponse(
    val id: String,
    val name: String? = null,
    val title: String? = null,
    val senderId: String
)
