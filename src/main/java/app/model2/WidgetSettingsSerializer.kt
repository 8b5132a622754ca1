package app.model2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object WidgetSettingsSerializer : JsonContentPolymorphicSerializer<WidgetSettings>(WidgetSettings::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WidgetSettings> {
        // A missing or null "key", or a key that WidgetType.fromKey does not recognise, falls back
        // to UnknownWidgetSettings, so an unfamiliar widget never fails the decoding of the whole
        // list.
        val key = element.jsonObject["key"]?.jsonPrimitive?.contentOrNull ?: return UnknownWidgetSettings.serializer()
        val type = WidgetType.fromKey(key) ?: return UnknownWidgetSettings.serializer()
        return when (type) {
            WidgetType.Button -> ButtonWidgetSettings.serializer()
            WidgetType.Teaser -> TeaserWidgetSettings.serializer()
            WidgetType.LatestBlogArticle -> LatestBlogArticleWidgetSettings.serializer()
            WidgetType.BlogArticle -> BlogArticleWidgetSettings.serializer()
            WidgetType.WikiArticle -> WikiArticleWidgetSettings.serializer()
            WidgetType.LatestWikiArticles -> LatestWikiArticlesWidgetSettings.serializer()
            WidgetType.Text -> TextWidgetSettings.serializer()
            WidgetType.Headline -> HeadlineWidgetSettings.serializer()
            WidgetType.Bookmarking -> BookmarkingWidgetSettings.serializer()
            WidgetType.Image -> ImageWidgetSettings.serializer()
            // The Video branch returns VideoWidget's serializer, not a class following the
            // *WidgetSettings naming. That class must still be a subtype of WidgetSettings for
            // this return type to compile.
            WidgetType.Video -> VideoWidget.serializer()
            WidgetType.Divider -> DividerWidgetSettings.serializer()
            WidgetType.Callout -> CalloutWidgetSettings.serializer()
            WidgetType.LatestFiles -> LatestFilesWidgetSettings.serializer()
            WidgetType.UserProfile -> UserProfileWidgetSettings.serializer()
            WidgetType.Downloads -> DownloadsWidgetSettings.serializer()
            WidgetType.SingleFile -> SingleFileWidgetSettings.serializer()
            WidgetType.Media -> MediaWidgetSettings.serializer()
            WidgetType.Rte -> RteWidgetSettings.serializer()
            WidgetType.RecommendedArticle -> RecommendedArticleWidgetSettings.serializer()
            WidgetType.Poll -> PollWidgetSettings.serializer()
            WidgetType.Plugin -> PluginWidgetSettings.serializer()
            WidgetType.Code -> CodeWidgetSettings.serializer()
            WidgetType.IFrame -> IFrameWidgetSettings.serializer()
            else -> UnknownWidgetSettings.serializer()
        }
    }
}
