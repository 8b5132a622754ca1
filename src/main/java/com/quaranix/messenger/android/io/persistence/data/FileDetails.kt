/*
 * Holds a file's server metadata as a serializable record and lets it act as a social target for
 * likes, reactions and comments. Its identity for those features and its download path both come
 * from senderId and id. toAttachment turns the record into an attachment in the local file
 * library.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.attachments.AttachmentTypeResolver
import app.model2.Attachment
import app.news.SocialTargetInfo
import app.serializers.ImageMetaDataResponse
import app.sync.Destination
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FileDetails(
    override val id: String,
    override val senderId: String,
    val name: String? = null,
    val displayName: String? = null,
    val created: Long,
    val modified: Long,
    val typeName: String? = null,
    val contentType: String? = null,
    val description: String? = null,
    val length: Long? = null,
    val folder: Boolean? = null,
    val parentId: String? = null,
    val appRoot: Boolean? = null,
    val subscriptionToken: String? = null,
    var likeCountResponse: LikeCountResponse? = null,
    var commentCount: Int? = null,
    override var permissions: PermissionsResponse? = null,
    val imageMetaData: ImageMetaDataResponse? = null,
    override var subscribedForNotifications: Boolean = false,
    var authorName: String? = null,
    val sender: SenderItemResponse? = null,
) : SocialTargetInfo {

    /**
     * Set once from id when the object is built, so copy(id = ...) gives a new value; being
     * declared in the body, it is outside the data class's equals, hashCode and copy parameters.
     */
    override val realTargetId: String = id
    override val commentSubscriptionToken: String?
        get() = subscriptionToken
    override val targetType: TargetTypeEnum
        get() = TargetTypeEnum.FILE
    /**
     * Picks the reaction topic when social reactions are available, otherwise the like topic.
     */
    override fun subscriptionDestination(socialReactionsAvailable: Boolean): Destination =
        if (socialReactionsAvailable) TopicDestination.REACTION_FILE else TopicDestination.LIKE_FILE

    /**
     * Rebuilt on every read, so for senderId "s1" and id "f9" it yields
     * "/web/senders/s1/documents/f9".
     */
    val downloadPath: String
        get() = "/web/senders/$senderId/documents/$id"

    /**
     * Uses id for id, serverId and fileId alike, the sender as the channel, and resolves the attachment type from the file name's
     * extension, so a null name reaches the resolver unchanged.
     */
    fun toAttachment(): Attachment = Attachment(
        id = id,
        serverId = id,
        channelId = senderId,
        originalMimeType = contentType,
        name = name,
        contentType = AttachmentTypeResolver.fromExtension(name),
        length = length,
        created = created,
        modified = modified,
        downloadUrl = downloadPath,
        fileId = id,
        storage = AttachmentStorage.LOCAL_FILE_LIBRARY,
        displayName = displayName
    )

    companion object {
        const val TABLE = "file_details"
        // Arguments are positional, so adding or reordering a constructor parameter shifts them.
        // authorName and sender keep their defaults. As one shared instance with var properties,
        // any assignment to it is seen by every holder.
        @JvmField
        val EMPTY = FileDetails("", "", null, null, 0, 0, null, null, null, null, false, "", false, null, null, null, null, null, false)
    }
}
