/*
 * Describes one analytics event: the entity and its type, an optional context, from and to values,
 * and the session. The client field defaults to the Android app tag.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AnalyticsPayloadRequest(
    val entityId: String,
    val entityType: AnalyticsEventType,
    val context: String? = null,
    val from: String,
    val to: String,
    val sessionId: String,
    val client: String = "mobile-app-android"
)
