/*
 * Lists where an attachment's file can be kept. Decoding and encoding go through
 * AttachmentStorageSerializer rather than default enum-name matching.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.serializers.AttachmentStorageSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AttachmentStorageSerializer::class)
@Keep
enum class AttachmentStorage {
    LOCAL_BLOB_STORAGE,
    LOCAL_FILE_LIBRARY,
    G_SUITE,
    OFFICE_365,
    UNKNOWN
}
