/*
 * Serializable body carrying only the username whose password reset is requested.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ResetPasswordRequest(
    val username: String
)
