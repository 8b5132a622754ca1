/*
 * Models a shared timeline entry with an author, an optional recipient, timeline data, a read
 * flag, a sticky expiry and a creation time. The extra constructor maps decoded values onto the
 * primary one and raises a missing-field error when author or data is absent.
 */
package model.response

import app.model3.TimelineData
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so the plugin treats the other six properties as required, including the
 * nullable ones.
 */
@Serializable
data class RelevantShareResponse(
    val id: String? = null,
    val author: SenderItemResponse2,
    val recipient: SenderItemResponse2?,
    val data: TimelineData,
    val unread: Boolean?,
    val stickyExpiry: Long?,
    val created: Long?,
) {
    /** Decoding constructor: bit 0 of [seen] tells whether id was read; the other six are required (bits 1 to 6). */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: String?, author: SenderItemResponse2?, recipient: SenderItemResponse2?, data: TimelineData?,
        unread: Boolean?, stickyExpiry: Long?, created: Long?,
    ) : this(
        if (seen and 1 != 0) id else null,
        author ?: kotlinx.serialization.internal.throwMissingFieldException(seen, 0x7E, RelevantShareResponseSerializer.descriptor).let { error("author") },
        recipient,
        data ?: kotlinx.serialization.internal.throwMissingFieldException(seen, 0x7E, RelevantShareResponseSerializer.descriptor).let { error("data") },
        unread, stickyExpiry, created,
    )
}
