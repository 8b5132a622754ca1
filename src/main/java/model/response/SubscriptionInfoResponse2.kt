/*
 * Serializable wrapper for a nullable token whose toString labels it SubscriptionInfoResponse,
 * without the 2.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionInfoResponse2(
	val token: String?,
) {
	override fun toString(): String = "SubscriptionInfoResponse(token=$token)"
}
