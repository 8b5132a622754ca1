/*
 * Kotlinx serialization model of one article timeline entry; id, typeName, created and sender have
 * no default and so must be present in the input, while every other property falls back to null.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import kotlinx.serialization.Serializable

@Serializable
data class ArticleTimelineData(
    val id: String,
    val typeName: String,
    val title: String? = null,
    val created: Long,
    val articleTarget: ArticleTarget? = null,
    val app: AppTimelineData? = null,
    val teaserText: String? = null,
    val teaserImage: TeaserImage? = null,
    val teaserImageWide: TeaserImage? = null,
    val publishDate: Long? = null,
    val sender: SenderItemResponse,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
)
