/*
 * Holds a file's metadata decoded with kotlinx.serialization, and @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The input must supply id, created, modified and entityId, while contentType, extension and
 * target default to null.
 */
@Keep
@Serializable
data class FileMetaDataResponse (
        val id: String,
        val created: Long,
        val modified: Long,
        val contentType: String? = null,
        val extension: String? = null,
        val entityId: EntityIdResponse,
        val target: TargetResponse? = null
)
