/*
 * One decoded page of bookmark entries plus paging fields; all four fields are required, with no
 * defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SavedBookmarksResponse(
    val content: List<SavedBookmarksContentResponse>,
    val totalElements: Long,
    val last: Boolean,
    val pageable: PageableResponse
)
