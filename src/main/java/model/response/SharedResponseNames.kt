package model.response

import kotlinx.serialization.KSerializer

/** The shared layer's sender, permissions and subscription models under the names that its item serializers read. */
typealias SenderItemResponse = SenderItemResponse2
typealias PermissionsResponse = PermissionsResponse2
typealias SubscriptionInfoResponse = SubscriptionInfoResponse2

/** The serializer of the shared layer's sender (SenderItemResponse2). */
object SenderItemResponseSerializer : KSerializer<SenderItemResponse2> by SenderItemResponse2.serializer()
