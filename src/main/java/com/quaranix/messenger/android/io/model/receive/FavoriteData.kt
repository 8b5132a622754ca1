/*
 * Holds a list of favorite strings, and decoding fails when the field is missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FavoriteData(
    val favorite: List<String>,
)
