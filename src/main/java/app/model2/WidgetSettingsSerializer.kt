/*
 * Picks the concrete WidgetSettings serializer by inspecting the JSON before decoding. It reads
 * the object's "key" string, maps it through WidgetType.fromKey and returns the matching subtype's
 * serializer, which then decodes the whole object. An absent or null key, a key that fromKey does
 * not map and a type with no branch all fall back to UnknownWidgetSettings, so such widgets still
 * decode instead of failing.
 */
package app.model2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object WidgetSettingsSerializer : JsonContentPolymorphicSerializer<WidgetSettings>(WidgetSettings::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WidgetSettings> {
        // jsonObject requires the element to be a JSON object. contentOrNull turns a JSON null
        // into null, so {"key": null} takes the same fallback as a missing key.
        val key = element.jsonObject["key"]?.jsonPrimitive?.contentOrNull ?: return UnknownWidgetSettings.serializer()
        val type = WidgetType.fromKey(key) ?: return UnknownWidgetSettings.serializer()
        // Each type has its own class, but VIDEO maps to VideoWidget rather than a settings-named
        // class. The else branch covers any WidgetType entry without a case here.
        return when (type) {
            WidgetType.BUTTON -> ButtonWidgetSettings.serializer()
            WidgetType.TEASER -> TeaserWidgetSettings.serializer()
            WidgetType.LATEST_BLOG_ARTICLES -> LatestBlogArticleWidgetSettings.serializer()
            WidgetType.BLOG_ARTICLE -> BlogArticleWidgetSettings.serializer()
            WidgetType.WIKI_ARTICLE -> WikiArticleWidgetSettings.serializer()
            WidgetType.LATEST_WIKI_ARTICLES -> LatestWikiArticlesWidgetSettings.serializer()
            WidgetType.TEXT -> TextWidgetSettings.serializer()
            WidgetType.HEADLINE -> HeadlineWidgetSettings.serializer()
            WidgetType.BOOKMARKING -> BookmarkingWidgetSettings.serializer()
            WidgetType.IMAGE -> ImageWidgetSettings.serializer()
            WidgetType.VIDEO -> VideoWidget.serializer()
            WidgetType.DIVIDER -> DividerWidgetSettings.serializer()
            WidgetType.CALLOUT -> CalloutWidgetSettings.serializer()
            WidgetType.LATEST_FILES -> LatestFilesWidgetSettings.serializer()
            WidgetType.USER_PROFILE -> UserProfileWidgetSettings.serializer()
            WidgetType.DOWNLOADS -> DownloadsWidgetSettings.serializer()
            WidgetType.SINGLE_FILE -> SingleFileWidgetSettings.serializer()
            WidgetType.MEDIA -> MediaWidgetSettings.serializer()
            WidgetType.RTE -> RTEWidgetSettings.serializer()
            WidgetType.RECOMMENDED_BLOG_ARTICLES -> RecommendedArticleWidgetSettings.serializer()
            WidgetType.POLL -> PollWidgetSettings.serializer()
            WidgetType.PLUGIN -> PluginWidgetSettings.serializer()
            WidgetType.CODE -> CodeWidgetSettings.serializer()
            WidgetType.IFRAME -> IFrameWidgetSettings.serializer()
            else -> UnknownWidgetSettings.serializer()
        }
    }
}
