/*
 * Carries unseen or unclicked counts decoded by kotlinx.serialization; every field defaults to
 * null, so keys missing from the payload still decode.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UnseenOrUnClickedResponse(
    val ACTIVITY: Long? = null,
    val DISCUSSION: Long? = null,
    val _total: Long? = null,
    val newComment: Int? = null,
    val userMention: Int? = null,
    val userFollow: Int? = null,
    val blogArticle: Int? = null
)
