/*
 * Decoded description of an upload: its uid, group id and content type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UploadResponse(
    val uid: String,
    val groupId: String,
    val contentType: String,
) {

    companion object {
        /**
         * Shared instance with every field empty.
         */
        val EMPTY = UploadResponse("", "", "")
    }

}
