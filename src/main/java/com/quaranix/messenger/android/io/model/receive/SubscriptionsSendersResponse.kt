/*
 * Pairs a paged ContentResponse of SenderItemResponse items with a FavoriteData block; both keys
 * are required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscriptionsSendersResponse(
        val page: ContentResponse<SenderItemResponse>,
        val data: FavoriteData,
)
