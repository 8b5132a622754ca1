package app.model2

import android.webkit.MimeTypeMap
import com.quaranix.messenger.android.io.model.UploadState

data class FileUpload(
    @JvmField val id: String,
    val serverUid: String?,
    @JvmField val localUri: String,
    val filename: String? = null,
    val contentType: String? = null,
    val length: Long?,
    @JvmField val created: Long,
    val uploaded: Long?,
    val uploadState: UploadState,
    @JvmField val sendOriginalFile: Boolean
) {
    @JvmField
    val sendOriginal = sendOriginalFile

    /**
     * New uploads start WAITING with no server uid, length or upload time.
     */
    constructor(id: String, localUri: String, filename: String? = null, contentType: String? = null, created: Long, sendOriginalFile: Boolean = false)
            : this(id, null, localUri, filename, contentType, null, created, null, UploadState.WAITING, sendOriginalFile)

    /** [uploadState], as the comments screen's upload strip reads it. */
    val state: UploadState get() = uploadState

    // true when the original is sent or the file is under 200 KiB
    val isSmallFile: Boolean
        get() = sendOriginal || (length?.div(1024) ?: 0) < 200

    companion object {
        /** The placeholder for no upload: empty id and uri. */
        @JvmField
        val EMPTY = FileUpload("", "", created = 0L)

        /**
         * The MIME map is fetched on first use only.
         */
        val lazyDefault by lazy {
            MimeTypeMap.getSingleton()
        }

        /**
         * The pattern is not anchored, so it matches anywhere in a name, and "." before "m4a" is a
         * literal dot.
         */
        val VOICE_MESSAGE_PATTERN: Regex = Regex("voicemessage.*\\.m4a")
    }
}
