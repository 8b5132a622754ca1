/*
 * Decoded liker identity with three required strings, also writable by Java serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LikeDetailsResponse (
    val id: String,
    val slug: String,
    val displayName: String,
): java.io.Serializable
