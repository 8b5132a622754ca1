package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serializable response referencing a file sent by a sender.
 */
@Keep
@Serializable
data class FileResponse(val fileId: String? = null, val senderId: String? = null) {

    /**
     * Returns the relative download path built from senderId and fileId.
     */
    fun toDownloadUrl(): String {
        // Both fields default to null, so a missing value is interpolated as the literal text
        // "null" in the path rather than rejected.
        return "/web/senders/$senderId/documents/$fileId"
    }
}
