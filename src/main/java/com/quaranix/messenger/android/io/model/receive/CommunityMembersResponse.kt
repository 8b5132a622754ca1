/*
 * Serializable received payload that wraps one optional contact as its user field.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommunityMembersResponse(
    val user: ContactResponse? = null,
) {
    companion object {
        /**
         * Shared instance with no user; compare against it to detect an empty response.
         */
        val EMPTY = CommunityMembersResponse(user = null)
    }
}
