package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One page of senders from /web/senders; sort may be absent and defaults to null, the other
 * fields are required.
 */
@Keep
@Serializable
data class SendersResponse(
    val totalElements: Int,
    val totalPages: Int,
    val last: Boolean,
    val first: Boolean,
    val size: Int,
    val number: Int,
    val numberOfElements: Int,
    val sort: List<SortEntity>? = null,
    val content: List<SenderItemResponse>,
)
