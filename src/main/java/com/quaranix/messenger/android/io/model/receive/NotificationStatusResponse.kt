/*
 * Decodes a status payload holding two required UnseenOrUnClickedResponse values, one for unseen
 * and one for unclicked.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationStatusResponse(
    val unseen: UnseenOrUnClickedResponse, val unclicked: UnseenOrUnClickedResponse
)
