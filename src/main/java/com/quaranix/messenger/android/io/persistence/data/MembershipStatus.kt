/*
 * Five membership states a user can hold, from NONE to ADMIN.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class MembershipStatus {
    NONE, REQUESTED, INVITED, APPROVED, ADMIN
}
