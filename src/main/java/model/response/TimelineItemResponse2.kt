/*
 * Serializable timeline item response with author, recipients, type, timestamps, shared data,
 * flags and previews, plus a shorter constructor.
 */
package model.response

import share.ShareData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TimelineItemResponse2(val id: String, val author: SenderItemResponse2, val recipients: List<SenderItemResponse2>?, val typeName: String, val itemType: ItemType, val created: Long = 0, val modified: Long, val data: ShareData? = null, val stickyExpiry: Long? = null, val restricted: Boolean? = null, val unread: Boolean? = null, val parentPublic: Boolean? = null, val remoteReference: String? = "", val reportThresholdExceeded: Boolean? = false, val relevantShare: RelevantShareResponse2? = null, val attachments: List<@Contextual Any>? = null, val permissions: PermissionsResponse2? = null, val subscriptionInfo: SubscriptionInfoResponse2? = null, val linkPreviews: List<@Contextual Any>? = null, val videoPreviews: List<@Contextual Any>? = null, val praisedSenders: List<SenderItemResponse2>? = null){
   /**
    * Sets id and typeName to blank strings, itemType to OTHER, modified and stickyExpiry to 0, and
    * restricted, unread and parentPublic to false. All other fields keep the primary constructor's
    * defaults.
    */
   constructor(
       author: SenderItemResponse2,
       recipientList: List<SenderItemResponse2>?,
       data: ShareData?
   ) : this(
       id = "",
       author = author,
       recipients = recipientList,
       typeName = "",
       itemType = ItemType.OTHER,
       modified = 0,
       data = data,
       stickyExpiry = 0,
       restricted = false,
       unread = false,
       parentPublic = false
   )
}
