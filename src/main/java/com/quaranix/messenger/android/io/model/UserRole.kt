/*
 * Three user roles, kept by @Keep so shrinking cannot rename them.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class UserRole {
    ADMIN, MEMBER, USER
}
