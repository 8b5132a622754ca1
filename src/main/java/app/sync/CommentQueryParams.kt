/*
 * Holds a comment query's four key fields and gives it value semantics: two instances are equal
 * only when all four fields match, and the hash combines the same fields, so equal instances hash
 * alike.
 */
package app.sync

import text.StringBuilders

class CommentQueryParams(
    val targetId: String,
    val targetType: String?,
    val subscriptionToken: String?,
    val destination: Destination
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentQueryParams) return false
        val subscription = other
        if (targetId != subscription.targetId) return false
        if (targetType != subscription.targetType) return false
        if (subscriptionToken != subscription.subscriptionToken) return false
        if (destination != subscription.destination) return false
        return true
    }

    override fun hashCode(): Int {
        val targetIdHash = targetId.hashCode() * 31
        // Null fields add 0. Example: a targetId hash of 1, both nullable fields null and a
        // destination hash of 2 give ((1*31)*31)*31 + 2 = 29793.
        val withTargetType = (targetIdHash + (targetType?.hashCode() ?: 0)) * 31
        val withToken = (withTargetType + (subscriptionToken?.hashCode() ?: 0)) * 31
        return destination.hashCode() + withToken
    }

    override fun toString(): String {
        return StringBuilders.builderOf("WebSocketTopicSubscription(targetId=", targetId, ", targetType=", targetType, ", subscriptionToken=").append(subscriptionToken).append(", destination=").append(destination).append(")").toString()
    }
}
