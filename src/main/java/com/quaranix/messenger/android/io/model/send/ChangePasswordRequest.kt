/*
 * A serializable body that carries the current and the new password for a password change.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
