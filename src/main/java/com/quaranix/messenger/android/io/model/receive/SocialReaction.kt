/*
 * Holds one deserialized reaction. All four fields are optional and default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SocialReaction(
    val active: Boolean? = null,
    val color: String? = null,
    val fallbackUnicode: String? = null,
    val reactionType: String? = null,
) {
    /**
     * reactionType is a plain String, so these eight names are not enforced: any other string
     * still deserializes.
     */
    companion object {
        const val APPLAUSE = "APPLAUSE"
        const val DISAGREE = "DISAGREE"
        const val DISLIKE = "DISLIKE"
        const val HEART = "HEART"
        const val INSIGHTFUL = "INSIGHTFUL"
        const val LAUGHING = "LAUGHING"
        const val LIKE = "LIKE"
        const val SMILE = "SMILE"
    }
}
