/*
 * Serializable request body carrying one UserRole value, kept by @Keep from shrinker removal.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.UserRole
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UpdateUserRoleRequest(
    val role: UserRole,
)
