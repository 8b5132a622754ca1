/*
 * Holds one decoded search filter; every field lacks a default, so a payload missing any of them
 * fails to decode.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SearchFilterResponse(
    val id: String,
    val created: Long,
    val modified: Long,
    val name: String
)
