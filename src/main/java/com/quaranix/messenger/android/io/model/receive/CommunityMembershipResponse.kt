/*
 * Serializable received payload holding a single membership status, decoded into the
 * MembershipStatus type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommunityMembershipResponse(
    val status: MembershipStatus,
)
