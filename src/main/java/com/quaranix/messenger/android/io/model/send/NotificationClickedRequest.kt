/*
 * Serializable request body carrying one flag: whether a notification was clicked.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationClickedRequest(
    val clicked: Boolean
)
