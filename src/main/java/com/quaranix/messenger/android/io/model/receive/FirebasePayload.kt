package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serializable payload of a Firebase message.
 */
@Keep
@Serializable
data class FirebasePayload(
    val eventType: EventType? = null,
    val target: Target? = null,
    val badgeCount: Int? = null,
    val affectedObjects: ArrayList<Target>? = null,
    val localization: Localization? = null
) : java.io.Serializable
