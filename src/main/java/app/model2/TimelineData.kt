/*
 * Describes the serializable payload of a timeline item, where every field has a default so that
 * input missing a key still decodes.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, which differ by field: message, originalMessage and the
 * excerpt strings default to an empty string, most others to null. isTranslationDisplayed is the
 * only non-nullable field.
 */
@Serializable
data class TimelineData(
    val message: String? = "",
    val edited: Boolean? = false,
    val page: TimelinePage? = null,
    val workspace: TimelinePage? = null,
    val article: ArticleTimelineData? = null,
    val event: EventContent? = null,
    val content: String? = null,
    val readConfirmation: Boolean? = false,
    val surveyType: String? = null,
    val surveyLink: String? = null,
    val surveyButtonText: String? = null,
    val messageTranslation: String? = null,
    val originalMessage: String? = "",
    val isTranslationDisplayed: Boolean = false,
    val title: String? = null,
    val titleTranslation: String? = null,
    val originalTitle: String? = null,
    val contentTranslation: String? = null,
    val originalContent: String? = "",
    val excerpt: String? = "",
    val excerptTranslation: String? = "",
    val originalExcerpt: String? = "",
    val editedAt: Long? = null,
    val teaserMedia: List<TeaserMedia?>? = null,
    val praise: PraiseData? = null,
    val options: List<com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse?>? = null,
    val pollData: PollDataResponse? = null,
    /** A story that asks for a read confirmation: whether the user has confirmed reading it. */
    val confirmed: Boolean? = null
)
