/*
 * Deserializable wrapper whose required content list holds the bookmark records.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BookmarkContent(
    val content: List<BookmarkResponse>
)
