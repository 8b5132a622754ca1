/*
 * Carries an image's id and senderId; neither has a default, so a missing key fails decoding.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WidgetImageResponse(
    val id: String,
    val senderId: String
)
