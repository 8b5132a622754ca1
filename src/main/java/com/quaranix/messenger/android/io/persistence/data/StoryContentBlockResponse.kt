/*
 * Sealed base for story content blocks, serialized through StoryContentBlockResponseSerializer
 * rather than a generated serializer.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.model2.StoryContentBlockResponseSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = StoryContentBlockResponseSerializer::class)
sealed class StoryContentBlockResponse {

    /**
     * Each subtype supplies this.
     */
    abstract val type: String

    abstract val data: ContentBlockDataResponse

    companion object {}
}
