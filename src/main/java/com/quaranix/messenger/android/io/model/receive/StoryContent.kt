/*
 * Pairs a language string with its content text for kotlinx serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class StoryContent(val language: String, val content: String)
