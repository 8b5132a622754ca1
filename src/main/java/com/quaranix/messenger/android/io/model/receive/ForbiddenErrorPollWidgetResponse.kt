/*
 * Deserializable error body with a required status string and an optional message that stays null
 * when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ForbiddenErrorPollWidgetResponse(
    val errorStatus: String,
    val message: String? = null
)
