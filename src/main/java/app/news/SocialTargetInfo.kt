package app.news

import app.sync.Destination
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Read-only view of a commentable target, covering its identity, permissions and subscription.
 * Kotlin copy of SocialTargetInfo.java, whose getters the Kotlin models could not implement with
 * their properties.
 */
interface SocialTargetInfo {
    val id: String

    val subscribedForNotifications: Boolean

    val targetType: TargetTypeEnum?

    /**
     * Gives the destination to use for the requested subscription state.
     */
    fun subscriptionDestination(subscribed: Boolean): Destination

    val permissions: PermissionsResponse?

    val senderId: String?

    val realTargetId: String?

    val commentSubscriptionToken: String?
}
