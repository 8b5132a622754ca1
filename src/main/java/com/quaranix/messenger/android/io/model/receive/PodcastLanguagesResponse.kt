/*
 * Podcast language entry flagged as default or not; it is also java.io.Serializable, so Bundles
 * can carry it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PodcastLanguagesResponse(
    val language: String,
    val default: Boolean
) : java.io.Serializable
