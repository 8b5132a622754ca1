/*
 * Converts model objects to and from the strings stored in database columns, mostly through one
 * kotlinx.serialization Json instance, and turns push-message data into a FirebasePayload. A
 * single object goes through its generated serializer; null input usually gives null or a fixed
 * empty value. A list of objects is serialized item by item and joined with the '±' character by
 * joinWithSeparator, and the matching decoder splits on that same character, so no item's JSON may
 * contain it. Enum columns hold the constant's name and are read back with valueOf, some with a
 * fallback constant. Push data from a RemoteMessage or a Bundle is first collected into an
 * org.json JSONObject and then decoded as a whole.
 */
package app.json

import android.os.Bundle

import logging.Logger

import app.model2.ArticleTarget
import app.model2.Attachment
import app.model2.BlogArticleWidgetSettings
import app.model2.ButtonWidgetSettings
import app.model2.CalloutWidgetSettings
import app.model2.CodeWidgetSettings
import app.model2.DividerWidgetSettings
import app.model2.BookmarkingWidgetSettings
import app.model2.DownloadsWidgetSettings
import app.model2.HeadlineWidgetSettings
import app.model2.IFrameWidgetSettings
import app.model2.ImageWidgetSettings
import app.model2.LatestBlogArticleWidgetSettings
import app.model2.LatestFilesWidgetSettings
import app.model2.LatestWikiArticlesWidgetSettings
import app.model2.MediaWidgetSettings
import app.model2.PluginWidgetSettings
import app.model2.PollWidgetSettings
import app.model2.RecommendedArticleWidgetSettings
import app.model2.RTEWidgetSettings as RteWidgetSettings
import app.model2.SingleFileWidgetSettings
import app.model2.TeaserMedia
import app.model2.TeaserWidgetSettings
import app.model2.TextWidgetSettings
import app.model2.TimelineData
import app.model2.TimelineEntry
import app.model2.TimelinePage
import app.model2.UserProfileWidgetSettings
import app.model2.VideoWidget
import app.model2.WidgetType
import app.model2.WikiArticleWidgetSettings
import app.serializers.ImageMetaDataResponse

import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.PageLocalType

import com.google.firebase.messaging.RemoteMessage

import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The default parser is a Json with default settings, so stored JSON carrying keys a model does
 * not declare makes decoding throw unless a configured Json is passed in. Every instance method
 * encodes and decodes through jsonParser, while the companion's toAny and propertyToString use the
 * library's default Json object instead. An instance holds no state but this parser.
 */
class JsonConverter(val jsonParser: Json = Json { }) {

    /** The parser under the name the row mappers use. */
    val json: Json get() = jsonParser

    // Encodes through the nullable serializer, so a null limit becomes the JSON text "null" rather
    // than a NULL column; decodeParticipantsLimit reads that text back as null and then
    // substitutes ParticipantsLimit.EMPTY.
    fun encodeParticipantsLimit(limit: ParticipantsLimit?): String {
        return jsonParser.encodeToString(ParticipantsLimit.serializer().nullable, limit)
    }

    // A NULL column and a stored "null" both end as ParticipantsLimit.EMPTY, so callers never
    // receive null; malformed JSON is not caught and the decoding exception reaches the caller.
    fun decodeParticipantsLimit(value: String?): ParticipantsLimit {
        return value?.let {
            jsonParser.decodeFromString(ParticipantsLimit.serializer().nullable, it)
        } ?: ParticipantsLimit.EMPTY
    }

    // Unlike encodeParticipantsLimit, a null permission gives a NULL column here;
    // decodeParticipationPermission maps either form back to ParticipationPermission.EMPTY.
    fun encodeParticipationPermission(permission: ParticipationPermission?): String? {
        return permission?.let { jsonParser.encodeToString(ParticipationPermission.serializer(), it) }
    }

    fun decodeParticipationPermission(value: String?): ParticipationPermission {
        return value?.let {
            jsonParser.decodeFromString(ParticipationPermission.serializer().nullable, it)
        } ?: ParticipationPermission.EMPTY
    }

    // Each attachment becomes its own JSON text and the texts are joined with '±', so the result
    // is not a JSON array. A null or empty list gives null, and an attachment whose JSON contains
    // '±' makes joinWithSeparator throw. encodeAttachments stores the same type as one JSON array
    // instead.
    fun encodeBlocks(contentItems: List<Attachment>?): String? {
        val list: List<String>? = contentItems?.map {
            jsonParser.encodeToString(Attachment.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // A block is stored as "<widget key>±<json>"
    fun decodeBlock(value: String?): TimelineEntry? = value?.split("\u00b1", limit = 2)?.let {
        // Splitting with limit 2 keeps any later '±' inside the JSON part, so "text±{…±…}" gives
        // exactly two pieces. A value with no '±' gives a single piece, and for a listed type the
        // read of it[1] then throws IndexOutOfBoundsException. Every listed type decodes the JSON
        // part with the same TimelineEntry serializer, so the key only decides whether decoding
        // happens at all; a WidgetType not listed falls to else and gives null.
        when (WidgetType.fromKey(it[0])) {
            WidgetType.TEASER -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.LATEST_BLOG_ARTICLES -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.RECOMMENDED_BLOG_ARTICLES -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.WIKI_ARTICLE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.BLOG_ARTICLE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.LATEST_WIKI_ARTICLES -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.LATEST_FILES -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.DOWNLOADS -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.TEXT -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.HEADLINE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.BOOKMARKING -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.SINGLE_FILE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.IMAGE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.VIDEO -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.DIVIDER -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.CALLOUT -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.BUTTON -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.USER_PROFILE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.MEDIA -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.RTE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.POLL -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.PLUGIN -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.CODE -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            WidgetType.IFRAME -> jsonParser.decodeFromString(TimelineEntry.Companion.serializer().nullable, it[1])
            else -> null
        }
    }

    // Writes the "<key>±<json>" form that decodeBlock reads, using each entry's concrete
    // serializer so the JSON carries that subclass's fields; for example a TextWidgetSettings
    // becomes "text±" followed by its JSON. The is-checks run top to bottom, so if one settings
    // class extends another listed earlier, the earlier branch wins. Any other TimelineEntry gives
    // null. decodeBlock decodes the block only if WidgetType.fromKey maps the prefix written here
    // to one of its listed types.
    fun encodeBlock(timelineEntry: TimelineEntry): String? {
        return when (timelineEntry) {
            is TeaserWidgetSettings -> "teaser\u00b1${jsonParser.encodeToString(TeaserWidgetSettings.serializer(), timelineEntry)}"
            is LatestBlogArticleWidgetSettings -> "blog\u00b1${jsonParser.encodeToString(LatestBlogArticleWidgetSettings.serializer(), timelineEntry)}"
            is RecommendedArticleWidgetSettings -> "suggestedblogarticles\u00b1${jsonParser.encodeToString(RecommendedArticleWidgetSettings.serializer(), timelineEntry)}"
            is WikiArticleWidgetSettings -> "wikiarticle\u00b1${jsonParser.encodeToString(WikiArticleWidgetSettings.serializer(), timelineEntry)}"
            is BlogArticleWidgetSettings -> "blogarticle\u00b1${jsonParser.encodeToString(BlogArticleWidgetSettings.serializer(), timelineEntry)}"
            is LatestWikiArticlesWidgetSettings -> "wiki\u00b1${jsonParser.encodeToString(LatestWikiArticlesWidgetSettings.serializer(), timelineEntry)}"
            is LatestFilesWidgetSettings -> "latestfiles\u00b1${jsonParser.encodeToString(LatestFilesWidgetSettings.serializer(), timelineEntry)}"
            is DownloadsWidgetSettings -> "downloads\u00b1${jsonParser.encodeToString(DownloadsWidgetSettings.serializer(), timelineEntry)}"
            is TextWidgetSettings -> "text\u00b1${jsonParser.encodeToString(TextWidgetSettings.serializer(), timelineEntry)}"
            is HeadlineWidgetSettings -> "headline\u00b1${jsonParser.encodeToString(HeadlineWidgetSettings.serializer(), timelineEntry)}"
            is BookmarkingWidgetSettings -> "bookmarking\u00b1${jsonParser.encodeToString(BookmarkingWidgetSettings.serializer(), timelineEntry)}"
            is ImageWidgetSettings -> "image\u00b1${jsonParser.encodeToString(ImageWidgetSettings.serializer(), timelineEntry)}"
            is VideoWidget -> "video\u00b1${jsonParser.encodeToString(VideoWidget.serializer(), timelineEntry)}"
            is DividerWidgetSettings -> "divider\u00b1${jsonParser.encodeToString(DividerWidgetSettings.serializer(), timelineEntry)}"
            is CalloutWidgetSettings -> "callout\u00b1${jsonParser.encodeToString(CalloutWidgetSettings.serializer(), timelineEntry)}"
            is ButtonWidgetSettings -> "button\u00b1${jsonParser.encodeToString(ButtonWidgetSettings.serializer(), timelineEntry)}"
            is UserProfileWidgetSettings -> "userprofile\u00b1${jsonParser.encodeToString(UserProfileWidgetSettings.serializer(), timelineEntry)}"
            is SingleFileWidgetSettings -> "singlefile\u00b1${jsonParser.encodeToString(SingleFileWidgetSettings.serializer(), timelineEntry)}"
            is MediaWidgetSettings -> "media\u00b1${jsonParser.encodeToString(MediaWidgetSettings.serializer(), timelineEntry)}"
            is RteWidgetSettings -> "rte\u00b1${jsonParser.encodeToString(RteWidgetSettings.serializer(), timelineEntry)}"
            is PollWidgetSettings -> "poll\u00b1${jsonParser.encodeToString(PollWidgetSettings.serializer(), timelineEntry)}"
            is PluginWidgetSettings -> "plugin\u00b1${jsonParser.encodeToString(PluginWidgetSettings.serializer(), timelineEntry)}"
            is CodeWidgetSettings -> "code\u00b1${jsonParser.encodeToString(CodeWidgetSettings.serializer(), timelineEntry)}"
            is IFrameWidgetSettings -> "iframe\u00b1${jsonParser.encodeToString(IFrameWidgetSettings.serializer(), timelineEntry)}"

            else -> null
        }
    }

    // Serializes TeaserMedia items and joins them with '±' as encodeBlocks does; a null or empty
    // list gives null.
    fun encodeTimelineEntries(items: List<TeaserMedia>?): String? {
        val list: List<String>? = items?.map {
            jsonParser.encodeToString(TeaserMedia.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // A NULL column gives null, and the nullable serializer also turns a stored "null" into null;
    // malformed JSON throws.
    fun decodePermissions(permissions: String?): PermissionsResponse? {
        return permissions?.let {
            jsonParser.decodeFromString(PermissionsResponse.serializer().nullable, it)
        }
    }

    // Null stays null so the column stays NULL rather than holding the text "null".
    fun encodePermissions(permissions: PermissionsResponse?): String? {
        return permissions?.let {
            jsonParser.encodeToString(PermissionsResponse.serializer(), it)
        }
    }

    // Same null handling as decodePermissions: NULL and stored "null" give null, bad JSON throws.
    fun decodeImageMetaData(imageMetaData: String?): ImageMetaDataResponse? {
        return imageMetaData?.let {
            jsonParser.decodeFromString(ImageMetaDataResponse.serializer().nullable, it)
        }
    }

    // Unlike most decoders here, failure is caught: any exception while decoding is logged through
    // Logger.e and becomes null, so a corrupt manifest value does not end the read with an
    // exception.
    fun manifestResponse(value: String): ManifestResponse? {
        return try {
            jsonParser.decodeFromString(ManifestResponse.serializer(), value)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    // Encoding errors are logged the same way and give null instead of propagating.
    fun encodeManifest(manifest: ManifestResponse): String? {
        return try {
            jsonParser.encodeToString(ManifestResponse.serializer(), manifest)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    // Encodes one TimelinePage as plain JSON, not the '±' form; null gives null.
    fun encodeContentItem(contentItem: TimelinePage?): String? {
        return contentItem?.let {
            jsonParser.encodeToString(TimelinePage.serializer(), it)
        }
    }

    // Reads what encodeTimelineData writes; NULL or a stored "null" gives null.
    fun decodeTimelineData(timelineData: String?): TimelineData? {
        return timelineData?.let {
            jsonParser.decodeFromString(TimelineData.serializer().nullable, it)
        }
    }

    // Takes only a non-null value, so the result is never null.
    fun encodeTimelineData(timelineData: TimelineData): String {
        return jsonParser.encodeToString(TimelineData.serializer(), timelineData)
    }

    // decodeCategories splits this back on '±'. An empty list gives null here, which
    // decodeCategories returns as null rather than as an empty list.
    fun encodeCategories(categories: List<Category>?): String? {
        val list = categories?.map {
            jsonParser.encodeToString(Category.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // Writes one JSON array such as "[{…},{…}]", not the '±' form used by encodeBlocks; an empty
    // list gives "[]". The return type is nullable, but this path never returns null.
    fun encodeAttachments(images: List<Attachment>): String? =
        jsonParser.encodeToString(kotlinx.serialization.builtins.ListSerializer(Attachment.serializer()), images)

    // Reads the array form written by encodeAttachments; a NULL column gives an empty list, while
    // malformed JSON throws.
    fun decodeAttachments(images: String?): List<Attachment> =
        images?.let { jsonParser.decodeFromString(kotlinx.serialization.builtins.ListSerializer(Attachment.serializer()), it) } ?: emptyList()

    // Counts are stored as decimal text, so 12 becomes "12".
    fun encodeCommentCount(count: Int): String? = count.toString()

    // Null, non-numeric text such as "12a", and numbers outside the Int range all decode to 0
    // through toIntOrNull.
    fun decodeCommentCount(count: String?): Int = count?.toIntOrNull() ?: 0

    // Same decimal-text format as encodeCommentCount.
    fun encodeViewCount(count: Int): String? = count.toString()

    // Same fallback to 0 as decodeCommentCount for null, non-numeric or out-of-range text.
    fun decodeViewCount(count: String?): Int = count?.toIntOrNull() ?: 0

    // Stored as plain JSON; null leaves the column NULL, and decodeLikeCount reads it back.
    fun encodeLikeCount(count: LikeCountResponse?): String? {
        return count?.let {
            jsonParser.encodeToString(LikeCountResponse.serializer(), it)
        }
    }

    // Takes only a non-null value; decodeImageUrls reads it back and falls back to
    // ImageUrls.EMPTY.
    fun encodeImageUrls(imageUrls: ImageUrls): String {
        return jsonParser.encodeToString(ImageUrls.serializer(), imageUrls)
    }

    // Joined with '±' for decodeVideoPreviews to split; a null or empty list gives null.
    fun encodeVideoPreviews(previews: List<VideoPreviewResponse>?): String? {
        val list = previews?.map {
            jsonParser.encodeToString(VideoPreviewResponse.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // One sender item stored as plain JSON, unlike the '±' list form that decodeSenderItems reads.
    fun decodeSenderItem(senderItem: String?): SenderItemResponse? {
        return senderItem?.let {
            jsonParser.decodeFromString(SenderItemResponse.serializer().nullable, it)
        }
    }

    fun encodeSenderItem(senderItem: SenderItemResponse?): String? {
        return senderItem?.let {
            jsonParser.encodeToString(SenderItemResponse.serializer(), it)
        }
    }

    // Takes only a non-null target, so the result is never null; decodeArticleTarget is the read
    // side.
    fun encodeArticleTarget(articleTarget: ArticleTarget): String {
        return jsonParser.encodeToString(ArticleTarget.serializer(), articleTarget)
    }

    // NULL or a stored "null" gives null; malformed JSON throws.
    fun decodeArticleTarget(articleTarget: String?): ArticleTarget? {
        return articleTarget?.let {
            jsonParser.decodeFromString(ArticleTarget.serializer().nullable, it)
        }
    }

    // The blog-article row reader decodes its target columns under this name.
    fun toArticleTarget(articleTarget: String?): ArticleTarget? = decodeArticleTarget(articleTarget)

    // Null gives null, so the column stays NULL; decodeStoryTarget is the read side.
    fun encodeStoryTarget(storyTarget: StoryTargetItemResponse?): String? {
        return storyTarget?.let {
            jsonParser.encodeToString(StoryTargetItemResponse.serializer(), it)
        }
    }

    // NULL or a stored "null" gives null; malformed JSON throws.
    fun decodeStoryTarget(storyTarget: String?): StoryTargetItemResponse? {
        return storyTarget?.let {
            jsonParser.decodeFromString(StoryTargetItemResponse.serializer().nullable, it)
        }
    }

    // Splits on '±' and decodes each piece on its own. A piece that fails to parse, or that
    // decodes to JSON null, becomes a placeholder LinkPreviewResponse, so the list keeps one
    // element per piece and a bad item does not fail the others. The list that map produces is
    // returned as an ArrayList.
    fun decodeLinkPreviews(linkPreviews: String?): ArrayList<LinkPreviewResponse>? {
        return linkPreviews?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(LinkPreviewResponse.serializer().nullable, it)
            } catch (e: Exception) {
                LinkPreviewResponse("")
            }) ?: LinkPreviewResponse("")
        } as ArrayList<LinkPreviewResponse>?
    }

    // Same per-piece pattern as decodeLinkPreviews: an unreadable or null piece becomes a
    // placeholder Category built from two empty strings, keeping one element per stored item.
    fun decodeCategories(categories: String?): ArrayList<Category>? {
        return categories?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(Category.serializer().nullable, it)
            } catch (e: Exception) {
                Category("", "")
            }) ?: Category("", "")
        } as ArrayList<Category>?
    }

    // Splits on '±'; an unreadable or null piece becomes a placeholder
    // WikiArticleTranslationResponse, so one bad translation does not drop the rest.
    fun decodeWikiArticleTranslations(wikiArticleTranslations: String?): ArrayList<WikiArticleTranslationResponse>? {
        return wikiArticleTranslations?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(
                    WikiArticleTranslationResponse.serializer().nullable,
                    it
                )
            } catch (e: Exception) {
                WikiArticleTranslationResponse("")
            }) ?: WikiArticleTranslationResponse("")
        } as ArrayList<WikiArticleTranslationResponse>?
    }

    // Same as decodeWikiArticleTranslations, with a placeholder BlogArticleTranslationResponse for
    // an unreadable or null piece.
    fun decodeBlogArticleTranslations(blogArticleTranslations: String?): ArrayList<BlogArticleTranslationResponse>? {
        return blogArticleTranslations?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(
                    BlogArticleTranslationResponse.serializer().nullable,
                    it
                )
            } catch (e: Exception) {
                BlogArticleTranslationResponse("")
            }) ?: BlogArticleTranslationResponse("")
        } as ArrayList<BlogArticleTranslationResponse>?
    }

    // A piece that fails to parse becomes FileDetails.EMPTY. A piece holding JSON null is not
    // replaced; it reaches the !! and throws NullPointerException.
    fun decodeFileDetails(fileDetails: String?): ArrayList<FileDetails>? {
        return fileDetails?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(FileDetails.serializer().nullable, it)
            } catch (e: Exception) {
                FileDetails.EMPTY
            })!!
        } as ArrayList<FileDetails>?
    }

    // Joined with '±' for decodeFileDetails; a null or empty list gives null.
    fun encodeFileDetails(fileDetails: List<FileDetails>?): String? {
        val list = fileDetails?.map {
            jsonParser.encodeToString(FileDetails.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // Read back by decodeBlogArticleTranslations; a null or empty list gives null.
    fun encodeBlogArticleTranslations(contentData: List<BlogArticleTranslationResponse>?): String? {
        val list = contentData?.map {
            jsonParser.encodeToString(BlogArticleTranslationResponse.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // Read back by decodeWikiArticleTranslations; a null or empty list gives null.
    fun encodeWikiArticleTranslations(contentData: List<WikiArticleTranslationResponse>?): String? {
        val list = contentData?.map {
            jsonParser.encodeToString(WikiArticleTranslationResponse.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // Read back by decodeLinkPreviews; a null or empty list gives null.
    fun encodeLinkPreviews(contentData: List<LinkPreviewResponse>?): String? {
        val list = contentData?.map {
            jsonParser.encodeToString(LinkPreviewResponse.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // NULL or a stored "null" gives null; malformed JSON throws.
    fun decodeAppPermission(permission: String?): AppPermissionResponse? {
        return permission?.let {
            jsonParser.decodeFromString(AppPermissionResponse.serializer().nullable, it)
        }
    }

    // Each '±' piece goes through decodeAppResponse, which catches decoding errors and returns a
    // default AppResponse, so every piece yields exactly one element.
    fun decodeAppResponses(appsList: String?): ArrayList<AppResponse>? {
        return appsList?.split("\u00b1")?.map {
            decodeAppResponse(it)
        } as ArrayList<AppResponse>?
    }

    // NULL or a stored "null" gives ImageUrls.EMPTY, so callers never get null; malformed JSON
    // still throws.
    fun decodeImageUrls(itemImages: String?): ImageUrls {
        return itemImages?.let {
            jsonParser.decodeFromString(ImageUrls.serializer().nullable, it)
        } ?: ImageUrls.EMPTY
    }

    // Each item goes through encodeAppResponse, whose output is never null, then the results are
    // joined with '±'.
    fun encodeAppResponses(appsList: List<AppResponse>?): String? {
        val list = appsList?.map {
            encodeAppResponse(it)
        }
        return joinWithSeparator(list)
    }

    // Read side of encodeLikeCount; NULL or a stored "null" gives null.
    fun decodeLikeCount(likeCountResponse: String?): LikeCountResponse? {
        return likeCountResponse?.let {
            jsonParser.decodeFromString(LikeCountResponse.serializer().nullable, it)
        }
    }

    // An unreadable or null piece becomes a placeholder VideoPreviewResponse made of empty strings
    // and zero numbers, so the list keeps one element per stored item.
    fun decodeVideoPreviews(previews: String?): ArrayList<VideoPreviewResponse>? {
        return previews?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(VideoPreviewResponse.serializer().nullable, it)
            } catch (e: Exception) {
                VideoPreviewResponse("", "", 0, "", 0, 0, "", "", "", "")
            }) ?: VideoPreviewResponse("", "", 0, "", 0, 0, "", "", "", "")
        } as ArrayList<VideoPreviewResponse>?
    }

    // An unreadable or null piece becomes a placeholder PodcastLanguagesResponse with an empty
    // string and false.
    fun decodePodcastLanguages(podcastLanguages: String?): ArrayList<PodcastLanguagesResponse>? {
        return podcastLanguages?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(
                    PodcastLanguagesResponse.serializer().nullable,
                    it
                )
            } catch (e: Exception) {
                PodcastLanguagesResponse("", false)
            }) ?: PodcastLanguagesResponse("", false)
        } as ArrayList<PodcastLanguagesResponse>?
    }

    // Joined with '±' for decodePodcastLanguages; a null or empty list gives null.
    fun encodePodcastLanguages(podcastLanguages: List<PodcastLanguagesResponse>?): String? {
        val list = podcastLanguages?.map {
            jsonParser.encodeToString(PodcastLanguagesResponse.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // NULL or a stored "null" gives null; malformed JSON throws.
    fun decodeRelevantShare(relevantShare: String?): RelevantShareResponse? {
        return relevantShare?.let {
            jsonParser.decodeFromString(RelevantShareResponse.serializer().nullable, it)
        }
    }

    // An unreadable or null piece becomes SenderItemResponse.EMPTY; this reads the form that
    // encodeSenderItems writes.
    fun decodeSenderItems(shareItems: String?): java.util.ArrayList<SenderItemResponse>? {
        return shareItems?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(SenderItemResponse.serializer().nullable, it)
            } catch (e: Exception) {
                SenderItemResponse.EMPTY
            }) ?: SenderItemResponse.EMPTY
        } as java.util.ArrayList<SenderItemResponse>?
    }

    // Joined with '±' for decodeSenderItems; a null or empty list gives null.
    fun encodeSenderItems(shareItems: List<SenderItemResponse>?): String? {
        val list = shareItems?.map {
            jsonParser.encodeToString(SenderItemResponse.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // NULL or a stored "null" gives null; malformed JSON throws.
    fun decodeNewsOriginalAuthor(newsOriginalAuthor: String?): NewsOriginalAuthor? {
        return newsOriginalAuthor?.let {
            jsonParser.decodeFromString(NewsOriginalAuthor.serializer().nullable, it)
        }
    }

    // NULL or a stored "null" gives null; malformed JSON throws.
    fun decodeAppSettings(appSettings: String?): AppSettingsResponse? {
        return appSettings?.let {
            jsonParser.decodeFromString(AppSettingsResponse.serializer().nullable, it)
        }
    }

    // Null input, a stored "null" and any decoding exception all collapse into the same default
    // AppResponse, so this never returns null and never throws on bad input.
    fun decodeAppResponse(result: String?): AppResponse {
        val response = try {
            result?.let {
                jsonParser.decodeFromString(AppResponse.serializer().nullable, it)
            }
        } catch (e: Exception) {
            null
        }
        // The default has empty strings, null fields, a false flag, an empty
        // AppPermissionResponse, and settings built from true and two empty strings.
        return response ?: AppResponse(
            "", "", null, null, null, false,
            _permissions = AppPermissionResponse(),
            settings = AppSettingsResponse(true, "", "")
        )
    }

    // Uses the nullable serializer, so null becomes "null", which decodeAppResponse turns back
    // into the default AppResponse.
    fun encodeAppResponse(it: AppResponse?): String {
        return jsonParser.encodeToString(AppResponse.serializer().nullable, it)
    }

    // An unreadable or null piece becomes an AppNavigation with an empty string and an empty list.
    fun decodeAppNavigations(appNavigations: String?): ArrayList<AppNavigation>? {
        return appNavigations?.split("\u00b1")?.map {
            (try {
                jsonParser.decodeFromString(AppNavigation.serializer().nullable, it)
            } catch (e: Exception) {
                AppNavigation("", emptyList())
            }) ?: AppNavigation("", emptyList())
        } as ArrayList<AppNavigation>?
    }

    // Joined with '±' for decodeAppNavigations; a null or empty list gives null.
    fun encodeAppNavigations(appNavigations: List<AppNavigation>?): String? {
        val list = appNavigations?.map {
            jsonParser.encodeToString(AppNavigation.serializer(), it)
        }
        return joinWithSeparator(list)
    }

    // Each data value is parsed with JSONTokener.nextValue, so JSON inside a value keeps its
    // structure: "5" becomes a number and "{\"a\":1}" a nested object rather than a quoted string.
    // Null values are skipped, and map is used only for its side effect on jsonObject. A
    // JSONException here is not caught and reaches the caller, unlike in bundleToPayload.
    fun remoteMessageToPayload(remoteMessage: RemoteMessage): FirebasePayload {
        val jsonObject = JSONObject()
        remoteMessage.data.entries.map { entry ->
            entry.value?.let {
                jsonObject.put(entry.key, JSONTokener(it).nextValue())
            }
        }
        return jsonToFirebasePayload(jsonObject)
    }

    // Only values that getString returns are used, so extras that are not Strings are skipped. A
    // value JSONTokener rejects has its stack trace printed and is left out, instead of failing
    // the whole payload.
    fun bundleToPayload(extras: Bundle): FirebasePayload {
        val jsonObject = JSONObject()
        extras.keySet().forEach {
            extras.getString(it)?.let { data ->
                try {
                    jsonObject.put(it, JSONTokener(data).nextValue())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return jsonToFirebasePayload(jsonObject)
    }

    /**
     * A contact's custom profile properties are stored as one JSON object of name to value; a NULL
     * column gives an empty map.
     */
    fun parseCustomProperties(value: String?): Map<String, String> {
        return value?.let {
            jsonParser.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
        } ?: emptyMap()
    }

    // Goes through text: the JSONObject's toString output is decoded by kotlinx. With the default
    // parser, a key FirebasePayload does not declare, or a missing required field, makes this
    // throw.
    fun jsonToFirebasePayload(json: JSONObject): FirebasePayload {
        return jsonParser.decodeFromString(FirebasePayload.serializer(), json.toString())
    }

    /** The upload state of a stored file_upload row, as DaoOperation reads it through a DAO's converters. */
    fun toUploadState(value: String?): UploadState? = JsonConverter.toUploadState(value)

    /** The stored text of a page's local type, as the page queries bind it. */
    fun pageLocalTypeToString(value: app.model2.Page.Companion.PageLocalType): String = value.name

    companion object {
        /**
         * Null gives null; "a,b" gives ["a", "b"]. There is no trimming, so "a, b" keeps the
         * leading space in " b".
         */
        fun splitCommaList(value: String?): List<String>? {
            return value?.split(",")
        }

        /**
         * Rejects any item containing a comma, because splitCommaList could not tell it apart from
         * a separator; null stays null.
         */
        fun joinWithComma(value: List<String>?): String? {
            if (!value.isNullOrEmpty() && value.any { it.contains(",") }) {
                throw IllegalArgumentException("Data may not contain ','")
            }
            return value?.joinToString(",")
        }

        // Joins serialized items with '±'; null or empty input gives null
        private fun joinWithSeparator(value: List<String>?): String? {
            if (value.isNullOrEmpty()) {
                return null
            }
            // The check runs before joining because the decoders split on '±' with no escaping, so
            // an item containing it would come back as broken pieces. One such item fails the
            // whole encode with IllegalArgumentException.
            if (value.any { it.contains("\u00b1") }) {
                throw IllegalArgumentException("Data may not contain '\u00b1'")
            }
            return value.joinToString("\u00b1")
        }

        /**
         * valueOf matches the constant name exactly and is case-sensitive; null and unknown names
         * both give AttachmentStorage.UNKNOWN.
         */
        fun toAttachmentStorage(value: String?): AttachmentStorage {
            return value?.let {
                try {
                    AttachmentStorage.valueOf(value)
                } catch (e: Exception) {
                    null
                }
            } ?: AttachmentStorage.UNKNOWN
        }

        /**
         * Null and unknown names both fall back to MembershipStatus.NONE instead of throwing.
         */
        fun toMembershipStatus(value: String?): MembershipStatus {
            return value?.let {
                try {
                    MembershipStatus.valueOf(value)
                } catch (e: Exception) {
                    null
                }
            } ?: MembershipStatus.NONE
        }

        /**
         * Null and unknown names both fall back to CommunityLocalType.ALL instead of throwing.
         */
        fun toCommunityLocalType(value: String?): CommunityLocalType {
            return value?.let {
                try {
                    CommunityLocalType.valueOf(value)
                } catch (e: Exception) {
                    null
                }
            } ?: CommunityLocalType.ALL
        }

        // The read side of propertyToString, for the mappers that read contact rows without a DAO.
        fun toAny(value: String?): Map<String, String>? {
            // Uses the library's default Json object rather than the instance parser, since the
            // companion has no instance; null stays null here, whereas parseCustomProperties
            // returns an empty map.
            return value?.let {
                Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
            }
        }

        // The write side of parseCustomProperties: null stays NULL in the column.
        fun propertyToString(value: Map<String, String>?): String? {
            // Also uses the default Json object; for example mapOf("k" to "v") becomes {"k":"v"}.
            return value?.let {
                Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), it)
            }
        }

        /**
         * Stores the constant's name, which toCommunityLocalType reads back with valueOf.
         */
        fun communityLocalTypeToString(value: CommunityLocalType): String {
            return value.name
        }

        /**
         * Takes the persistence PageLocalType; the instance method of the same name takes the
         * PageLocalType nested in Page's companion.
         */
        fun pageLocalTypeToString(value: PageLocalType): String {
            return value.name
        }

        /**
         * There is no fallback here: a name that is not a constant makes valueOf throw
         * IllegalArgumentException, and only null gives null.
         */
        fun toAttachmentType(value: String?): AttachmentType? {
            return value?.let {
                AttachmentType.valueOf(it)
            }
        }

        /**
         * There is no fallback: an unknown name throws IllegalArgumentException from valueOf,
         * while null gives null.
         */
        fun toUploadState(value: String?): UploadState? {
            return value?.let {
                UploadState.valueOf(it)
            }
        }
    }

}
