/*
 * Holds an optional notification; an absent key yields null, and equality compares it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class WebSocketNotificationContentResponse(
    val notification: NotificationResponse? = null
)
