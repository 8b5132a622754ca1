/*
 * Serializable received content with a language tag, body text and a nested Teaser.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Content(
    val language: String,
    val body: String,
    val teaser: Teaser,
)
