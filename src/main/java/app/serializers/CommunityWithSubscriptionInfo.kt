/*
 * Bundles a community item response with subscribed and auto-subscribe flags; it has no
 * serialization annotations.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse

data class CommunityWithSubscriptionInfo(
    val response: CommunityItemResponse,
    val subscribed: Boolean,
    val autoSubscribe: Boolean
)
