/*
 * Picks the concrete WidgetResponse subtype for a JSON object from its "key" string before the
 * object's content is decoded. The string is turned into a WidgetType through WidgetType.from, and
 * each listed type maps to the generated serializer of one response class, which then decodes the
 * whole object. A missing "key", a JSON null value, or a type outside the listed cases falls back
 * to UnknownWidgetResponse. Because it extends JsonContentPolymorphicSerializer, it works only
 * with JSON input.
 */
package app.serializers

import app.model2.WidgetType
import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse
import com.quaranix.messenger.android.io.model.receive.CalloutWidgetResponse
import com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse
import com.quaranix.messenger.android.io.model.receive.DividerWidgetResponse
import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetResponse
import com.quaranix.messenger.android.io.model.receive.IFrameWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.MediaWidgetResponse
import com.quaranix.messenger.android.io.model.receive.PluginWidgetResponse
import com.quaranix.messenger.android.io.model.receive.PollWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UnknownWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.VideoWidgetResponse
import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stands in as the deserializer for the WidgetResponse base type and only chooses among subclass
 * serializers; it does no decoding itself.
 */
internal object WidgetResponseSerializer : JsonContentPolymorphicSerializer<WidgetResponse>(WidgetResponse::class) {
	/**
	 * Receives the already parsed JSON element, so it can inspect fields before any subtype is
	 * chosen.
	 */
	override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WidgetResponse> {
		// jsonObject throws if the element is not a JSON object, and jsonPrimitive throws if "key"
		// holds an object or an array.
		val type = element.jsonObject["key"]?.jsonPrimitive
		// contentOrNull yields null for a JSON null, so both {"key": null} and an object with no
		// "key" decode as UnknownWidgetResponse.
		val key = type?.contentOrNull?: return UnknownWidgetResponse.serializer()
		// Only the listed WidgetType values get a dedicated serializer. Any other value
		// WidgetType.from returns reaches the else branch and becomes UnknownWidgetResponse, so
		// adding a widget type needs its own branch here.
		return when(WidgetType.from(key)) {
			WidgetType.LATEST_BLOG_ARTICLES -> LatestBlogArticlesWidgetResponse.serializer()
			WidgetType.BLOG_ARTICLE -> BlogArticleWidgetResponse.serializer()
			WidgetType.RECOMMENDED_BLOG_ARTICLES -> RecommendedBlogArticlesWidgetResponse.serializer()
			WidgetType.WIKI_ARTICLE -> WikiArticleWidgetResponse.serializer()
			WidgetType.LATEST_WIKI_ARTICLES -> LatestWikiArticlesWidgetResponse.serializer()
			WidgetType.LATEST_FILES -> LatestFilesWidgetResponse.serializer()
			WidgetType.DOWNLOADS -> DownloadsWidgetResponse.serializer()
			WidgetType.HEADLINE -> HeadlineWidgetResponse.serializer()
			WidgetType.TEASER -> TeaserWidgetResponse.serializer()
			WidgetType.BOOKMARKING -> BookmarkingWidgetResponse.serializer()
			WidgetType.IMAGE -> ImageWidgetResponse.serializer()
			WidgetType.VIDEO -> VideoWidgetResponse.serializer()
			WidgetType.TEXT -> TextWidgetResponse.serializer()
			WidgetType.DIVIDER -> DividerWidgetResponse.serializer()
			WidgetType.CALLOUT -> CalloutWidgetResponse.serializer()
			WidgetType.BUTTON -> ButtonWidgetResponse.serializer()
			WidgetType.USER_PROFILE -> UserProfileWidgetResponse.serializer()
			WidgetType.SINGLE_FILE -> SingleFileWidgetResponse.serializer()
			WidgetType.MEDIA -> MediaWidgetResponse.serializer()
			WidgetType.RTE -> RTEWidgetResponse.serializer()
			// PLUGIN maps to PluginWidgetResponse; like every branch, the chosen serializer
			// receives the full object, "key" included.
			WidgetType.PLUGIN -> PluginWidgetResponse.serializer()
			WidgetType.CODE -> CodeWidgetResponse.serializer()
			WidgetType.IFRAME -> IFrameWidgetResponse.serializer()
			WidgetType.POLL -> PollWidgetResponse.serializer()
			else -> UnknownWidgetResponse.serializer()
		}
	}
}
