/*
 * Describes one file attached in a channel. It is serializable both through kotlinx and as a Java
 * object, and almost every field is optional. Getters classify it by mime type and storage.
 * toFileInfo copies its image fields into an ImageSource and passes the mutable marked flag as the
 * loaded state.
 */
package app.model2

import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val id: String,
    val serverId: String? = null,
    val channelId: String,
    val name: String? = null,
    val originalMimeType: String? = null,
    val contentType: AttachmentType? = null,
    val length: Long? = 0L,
    val created: Long? = null,
    val modified: Long? = null,
    val downloadUrl: String? = null,
    val localUri: String? = null,
    val fileId: String? = null,
    val storage: AttachmentStorage? = null,
    val storageAvailable: Boolean? = null,
    val webViewLink: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val displayName: String? = null,
    val orientation: Int? = null
) : java.io.Serializable {
    // Not part of equals/hashCode/toString
    var marked = false

    val visible = true

    /**
     * Every other field is copied unchanged, but marked is false on the copy because it is set in
     * the body, not the constructor.
     */
    fun withId(id: String) = copy(

        id = id

    )

    // The mime type and the local file under the names that the chat's share and open action
    // (app.callbacks.PageFileAction) reads.
    val selectOrClear3: String?
        get() = originalMimeType

    val uri: String?
        get() = localUri

    /**
     * The match is exact, so a null mime type or one in a different case is not a GIF.
     */
    val isGif
        get() = originalMimeType == "image/gif"

    /**
     * A null mime type gives false.
     */
    val isImage
        get() = originalMimeType?.startsWith("image/") ?: false

    /**
     * Only the two local storage values count as local, and a null storage gives false.
     */
    val isStoredLocally
        get() = storage == AttachmentStorage.LOCAL_BLOB_STORAGE || storage == AttachmentStorage.LOCAL_FILE_LIBRARY

    fun toFileInfo(): ImageSource {
        return ImageSource(
            width = width,
            height = height,
            orientation = orientation,
            originalMimeType = originalMimeType,
            localUri = localUri,
            isLoaded = marked,
            modified = modified.toString(),
            downloadUrl = downloadUrl,
        )
    }

    companion object {
        /**
         * Id and channel id are blank, and every other field keeps its default, including length
         * 0.
         */
        val EMPTY = Attachment(
            id = "",
            channelId = ""
        )
    }
}
