/*
 * Holds one deserialized page of blog items along with its paging metadata. Only sort may be
 * absent from the input; every other field is required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BlogNewsFeedResponse(
    val totalElements: Int,
    val totalPages: Int,
    val last: Boolean,
    val first: Boolean,
    val size: Int,
    val number: Int,
    val numberOfElements: Int,
    val sort: List<SortEntity>? = null,
    val blogItems: List<BlogItemResponse>
)
