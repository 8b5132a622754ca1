/*
 * Holds one file or folder record as received from the server and converts it into the locally
 * stored FileDetails model, filling defaults where fields are absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.serializers.ImageMetaDataResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.serialization.Serializable

/**
 * Only id, target, created and modified lack defaults, so kotlinx.serialization rejects input
 * missing any of them, while every other field may be omitted and becomes null.
 */
@Keep
@Serializable
data class FileDetailsResponse(
        val id: String,
        val name: String? = null,
        val folder: Boolean? = null,
        val typeName: String? = null,
        val contentType: String? = null,
        val target: TargetResponse,
        val length: Long? = null,
        val description: String? = null,
        val senderId: String? = null,
        val displayName: String? = null,
        val created: Long,
        val modified: Long,
        val subscriptionInfo: SubscriptionInfoResponse? = null,
        val parent: FileParentResponse? = null,
        val appRoot: Boolean? = null,
        val permissions: PermissionsResponse? = null,
        val imageMetaData: ImageMetaDataResponse? = null
) {
    /**
     * Missing senderId becomes an empty string and missing folder becomes false, whereas appRoot
     * stays nullable; parent and subscription info shrink to their id and token, target is
     * dropped, and like and comment counts start empty because the response carries neither.
     */
    fun toFileDetails(): FileDetails {
        return FileDetails(
                id = id,
                senderId = senderId ?: "",
                name = name,
                displayName = displayName,
                created = created,
                modified = modified,
                typeName = typeName,
                contentType = contentType,
                description = description,
                length = length,
                folder = folder ?: false,
                parentId = parent?.id,
                appRoot = appRoot,
                subscriptionToken = subscriptionInfo?.token,
                likeCountResponse = LikeCountResponse.EMPTY,
                commentCount = 0,
                permissions = permissions,
                imageMetaData = imageMetaData
        )
    }
}
