/*
 * Picks the concrete settings type for a widget from the JSON content before decoding it. The
 * "key" string of the incoming object is compared, ignoring letter case, with the key of each
 * WidgetType entry, and the matched entry selects that type's generated serializer. Input without
 * a usable key, or with a key that no entry matches, decodes as UnknownWidgetSettingsResponse
 * instead of failing.
 */
package app.serializers

import app.model2.WidgetType
import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.IFrameWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.MediaWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.UnknownWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Only deserialization is customized here. The base class parses the whole JSON element first,
 * then asks selectDeserializer which strategy should decode that element.
 */
object WidgetSettingsSerializer : JsonContentPolymorphicSerializer<WidgetSettingsResponse>(WidgetSettingsResponse::class) {

    /**
     * Returns a strategy without consuming input. For example, {"key": "x"}, where no entry key
     * equals "x" in any letter case, gives UnknownWidgetSettingsResponse.serializer().
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WidgetSettingsResponse> {
        // element.jsonObject throws when the element is not a JSON object, and jsonPrimitive
        // throws when "key" holds an array or object. A missing "key" or a JSON null gives null
        // here and falls through to the elvis at the end.
        return element.jsonObject["key"]?.jsonPrimitive?.contentOrNull?.let { widgetKey ->
            when (WidgetType.entries.firstOrNull {
                widgetKey.equals(
                    it.key,
                    true
                )
            }) {
                // Each branch maps one entry to its settings class's serializer. Adding a
                // WidgetType entry without a branch here sends its widgets to the else case and
                // decodes them as unknown settings.
                WidgetType.BUTTON -> ButtonWidgetSettingsResponse.serializer()
                WidgetType.TEASER -> TeaserWidgetSettingsResponse.serializer()
                WidgetType.LATEST_BLOG_ARTICLES -> LatestBlogArticlesWidgetSettingsResponse.serializer()
                WidgetType.BLOG_ARTICLE -> BlogArticleWidgetSettingsResponse.serializer()
                WidgetType.WIKI_ARTICLE -> WikiArticleWidgetSettingsResponse.serializer()
                WidgetType.LATEST_WIKI_ARTICLES -> LatestWikiArticlesWidgetSettingsResponse.serializer()
                // TEXT and RTE are separate entries and map to different settings classes.
                WidgetType.TEXT -> TextWidgetSettingsResponse.serializer()
                WidgetType.HEADLINE -> HeadlineWidgetSettingsResponse.serializer()
                WidgetType.BOOKMARKING -> BookmarkingWidgetSettingsResponse.serializer()
                WidgetType.IMAGE -> ImageWidgetSettingsResponse.serializer()
                WidgetType.VIDEO -> VideoWidgetSettingsResponse.serializer()
                WidgetType.DIVIDER -> DividerWidgetSettingsResponse.serializer()
                WidgetType.CALLOUT -> CalloutWidgetSettingsResponse.serializer()
                WidgetType.LATEST_FILES -> LatestFilesWidgetSettingsResponse.serializer()
                WidgetType.USER_PROFILE -> UserProfileWidgetSettingsResponse.serializer()
                WidgetType.DOWNLOADS -> DownloadsWidgetSettingsResponse.serializer()
                WidgetType.SINGLE_FILE -> SingleFileWidgetSettingsResponse.serializer()
                WidgetType.MEDIA -> MediaWidgetSettingsResponse.serializer()
                WidgetType.RTE -> RTEWidgetSettingsResponse.serializer()
                WidgetType.RECOMMENDED_BLOG_ARTICLES -> RecommendedBlogArticlesWidgetSettingsResponse.serializer()
                WidgetType.POLL -> PollWidgetSettingsResponse.serializer()
                WidgetType.PLUGIN -> PluginWidgetSettingsResponse.serializer()
                WidgetType.CODE -> CodeWidgetSettingsResponse.serializer()
                WidgetType.IFRAME -> IFrameWidgetSettingsResponse.serializer()
                else -> UnknownWidgetSettingsResponse.serializer()
            }
        } ?: UnknownWidgetSettingsResponse.serializer()
    }
}
