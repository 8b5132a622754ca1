/*
 * Serializable generic page of received items; absent paging fields default to false or zero,
 * while content has no default and must be present.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ContentResponse<T>(
    val first: Boolean = false,
    val last: Boolean = false,
    val totalPages: Int = 0,
    val totalElements: Int = 0,
    val numberOfElements: Int = 0,
    val offset: Int? = 0,
    val number: Int? = 0,
    val size: Int? = 0,
    val content: List<T>,
)
