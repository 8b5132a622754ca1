/*
 * Decodes sample server JSON with one shared Json instance and checks the response types and their
 * conversions into app models (toMessage, toComment, toContact, toLike, toTimelineItem). The first
 * tests use generated serializers and the socket adapter's route and event dispatch. The later
 * ones call hand-written serializers directly, encode and decode them again, and expect
 * MissingFieldException when a required field is absent. Unknown enum names, widget keys and block
 * types decode to Unknown variants rather than failing. Tests share no state; each builds its
 * input from string literals and the shared sender object.
 */
package com.quaranix.messenger.android.io.model.receive

import app.model2.StoryContentBlockResponseSerializer
import app.model2.SyncingState
import app.serializers.BlogItemResponseSerializer
import app.serializers.CommentResponseSerializer
import app.serializers.PollDataResponseSerializer
import app.serializers.SendersResponseSerializer
import app.serializers.TimelineItemResponseSerializer
import com.quaranix.messenger.android.io.adapter.SocketAdapter
import com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ParagraphBlockResponse
import com.quaranix.messenger.android.io.persistence.data.UnknownStoryContentBlockResponse
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Server responses decoded by the app's own models and serializers, with the settings of AppModule.provideJson. */
class ResponseDecodingTest {
    /**
     * These flags decide what the tests expect: ignoreUnknownKeys lets keys such as "extra" and
     * "scope" pass, coerceInputValues turns a null or unknown value for a non-null property with a
     * default into that default, and isLenient accepts relaxed JSON syntax.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Test
    fun loginTokenDecodesAndSkipsUnknownKeys() {
        // The payload carries keys the model does not declare, including a nested object, and
        // decoding still succeeds.
        val token = json.decodeFromString(
            TokenResponse.serializer(),
            """{"access_token":"a1","refresh_token":"r1","token_type":"bearer","expires_in":3600,
               "scope":"all","tenant":"t","extra":{"x":1}}""",
        )
        assertEquals("a1", token.access_token)
        assertEquals(3600L, token.expires_in)
        // "external" is absent from the payload, so it keeps its default of null.
        assertNull(token.external)
    }

    @Test
    fun attachmentStorageKeepsKnownNamesAndMapsOthersToUnknown() {
        assertEquals(AttachmentStorage.G_SUITE, json.decodeFromString(AttachmentStorage.serializer(), "\"G_SUITE\""))
        // A name outside the enum decodes to UNKNOWN instead of throwing, so new storage kinds
        // from the server do not break decoding.
        assertEquals(AttachmentStorage.UNKNOWN, json.decodeFromString(AttachmentStorage.serializer(), "\"DROPBOX\""))
        assertEquals("\"OFFICE_365\"", json.encodeToString(AttachmentStorage.serializer(), AttachmentStorage.OFFICE_365))
    }

    /**
     * A complete sender object, spliced into several payloads below as author or sender.
     */
    private val sender = """{"id":"u1","slug":"ann","created":1,"modified":2,"displayName":"Ann","public":true,"imageUrls":{"avatar":"/a"}}"""

    @Test
    fun websocketEventsDecodeByRouteAndEvent() {
        val adapter = SocketAdapter(json)
        // The adapter picks the concrete event class from "route" plus "event", so the cast to
        // WebSocketMessageCreatedResponse holds only for this pair.
        val created = adapter.fromJson(
            """{"uid":"w1","route":"messaging","event":"messageCreated","content":{"id":"srv1","channelId":"c1",
               "created":5,"clientId":"local1","sent":{"id":"u1","displayName":"Ann"},"messageData":{"message":"hi"},
               "attachments":[{"id":"a1"}]}}""",
        ) as WebSocketMessageCreatedResponse
        val message = created.content!!.toMessage()
        // The message's id comes from the payload's clientId ("local1") and the server id ("srv1")
        // goes to serverId.
        assertEquals("local1", message.id)
        assertEquals("srv1", message.serverId)
        assertEquals("hi", message.message)
        assertEquals("u1", message.contact)
        assertEquals(SyncingState.DELIVERED, message.syncingState)
        // A non-empty attachments array (one entry) is enough for hasAttachments to be true.
        assertEquals(true, message.hasAttachments)

        // The comment event needs route "comment" with event COMMENT_CREATED; "type" selects the
        // CREATED variant.
        val comment = (adapter.fromJson(
            """{"route":"comment","event":"COMMENT_CREATED","type":"CREATED","content":{"id":"k1","created":1,"modified":2,
               "author":$sender,"target":{"id":"i1","typeName":"timeline-item"},"token":"old","subscriptionInfo":{"token":"new"},
               "reportThresholdExceeded":true}}""",
        ) as WebSocketResponseCommentWebSocketResponseCreated).content!!.toComment()
        assertEquals("i1", comment.targetId)
        assertEquals(TargetTypeEnum.TIMELINE_ITEM, comment.targetType)
        assertEquals("u1", comment.senderId)
        // The payload has a top-level "token" of "old" and a subscriptionInfo token of "new"; the
        // comment keeps "new".
        assertEquals("new", comment.commentSubscriptionToken)
        assertEquals(true, comment.isReported)
        // An event this app does not know is coerced to null: nothing to dispatch.
        assertNull(adapter.fromJson("""{"route":"messaging","event":"typing"}"""))
        // The route also takes part in dispatch: a known event under an unknown route gives null.
        assertNull(adapter.fromJson("""{"route":"somewhere.else","event":"messageCreated"}"""))
    }

    @Test
    fun contactPropertiesFillFieldsAndTheRestStayCustom() {
        // Known property keys (company, linkedin, the pronouns key) fill dedicated fields; the
        // rest go to customProperties.
        val contact = json.decodeFromString(
            ContactResponse.serializer(),
            """{"id":"u1","displayName":"Ann","typeName":null,"imageUrls":{"avatar":"/a","cover":"/c"},
               "properties":{"company":"ACME","linkedin":"in/ann","haiilo_pronouns":"she","shoeSize":"42","gone":null}}""",
        ).toContact()
        assertEquals("ACME", contact.company)
        assertEquals("in/ann", contact.linkedin)
        assertEquals("she", contact.haiiloPronouns)
        // Only shoeSize is left as a custom property: the mapped keys are removed, and "gone",
        // whose value is null, is dropped.
        assertEquals(mapOf("shoeSize" to "42"), contact.customProperties)
        assertEquals("/a", contact.avatar)
        assertEquals("/c", contact.cover)
        // typeName arrives as null and still ends as "user".
        assertEquals("user", contact.typeName)
    }

    @Test
    fun aListOrObjectPropertyIsDroppedAndTheContactStillConverts() {
        // Property values that are a list or an object are dropped, and the string values around
        // them are kept.
        val contact = json.decodeFromString(
            ContactResponse.serializer(),
            """{"id":"u1","displayName":"Ann",
               "properties":{"company":"ACME","skills":["kotlin","java"],"address":{"city":"Bonn"},"shoeSize":"42"}}""",
        ).toContact()
        assertEquals("ACME", contact.company)
        assertEquals(mapOf("shoeSize" to "42"), contact.customProperties)
    }

    @Test
    fun likeTargetFallsBackToTheGivenOne() {
        // The like's own target wins over the fallback target passed to toLike.
        val withTarget = json.decodeFromString(
            LikeItemResponse.serializer(),
            """{"created":9,"sender":$sender,"target":{"id":"t2","typeName":"comment"},"reactionType":"LIKE"}""",
        ).toLike("t1", "timeline-item")
        assertEquals("t2", withTarget.targetId)
        assertEquals("comment", withTarget.targetType)
        assertEquals("u1", withTarget.senderId)
        assertEquals(true, withTarget.isPublic)
        // Without a target in the payload, toLike uses its arguments "t1" and "timeline-item".
        val withoutTarget = json.decodeFromString(LikeItemResponse.serializer(), """{"created":9,"sender":$sender}""")
            .toLike("t1", "timeline-item")
        assertEquals("t1", withoutTarget.targetId)
        assertEquals("timeline-item", withoutTarget.targetType)
    }

    @Test
    fun timelineItemKeepsItsAttachmentsAndCounts() {
        // Here "commentsResponse.content" is empty while numberOfElements is 4.
        val item = json.decodeFromString(
            TimelineItemResponse.serializer(),
            """{"id":"i1","author":$sender,"typeName":"timeline-item","itemType":"post","modified":3,
               "data":{"message":"hello"},"attachments":[{"id":"a1","contentType":"image/png"}],
               "commentsResponse":{"numberOfElements":4,"content":[]},"likeCountResponse":{"count":2}}""",
        ).toTimelineItem()
        assertEquals(TimelineItemType.POST, item.itemType)
        assertEquals("hello", item.data?.message)
        // The comment count comes from numberOfElements, not from the size of the content list.
        assertEquals(4, item.commentCount)
        assertEquals(2, item.likeCountResponse?.count)
        // The attachment takes its channelId from the timeline item's id, its serverId from the
        // attachment's id, and its MIME type from contentType.
        val attachment = item.attachment!!.single() as app.model2.Attachment
        assertEquals("i1", attachment.channelId)
        assertEquals("a1", attachment.serverId)
        assertEquals("image/png", attachment.originalMimeType)
    }

    @Test
    fun widgetsDecodeByTheirKeyAndUnknownKeysStayUnknown() {
        // Each widget's class is chosen by its "key": "TEXT" is a text widget, and any other key
        // gives UnknownWidgetResponse.
        val widgets = json.decodeFromString(
            ListSerializer(WidgetResponse.serializer()),
            """[{"id":"w1","key":"TEXT","slot":"main","priority":1,"settings":{"md_text":"# hi","_hideMobile":true}},
                {"id":"w2","key":"weather","slot":"side","priority":2,"settings":{"_hideMobile":false}}]""",
        )
        val text = widgets[0] as TextWidgetResponse
        assertEquals("# hi", text.settings.md_text)
        assertEquals(true, text.settings._hideMobile)
        assertTrue(widgets[1] is UnknownWidgetResponse)
        // An unknown widget still exposes the common settings, so _hideMobile is read as false.
        assertEquals(false, widgets[1].settings._hideMobile)
    }

    // Hand-written serializers of channels, senders, timeline items and articles.

    @Test
    fun channelUpdatedEventRoundTripsAndNeedsItsContent() {
        // The unknown "extra" key is accepted by the lenient instance but makes the default Json
        // fail.
        val text = """{"uid":"w2","route":"messaging","event":"channelUpdated","extra":0,
            "content":{"messageChannel":{"id":"c1","name":"Team","updatedId":7,"members":[]}}}"""
        val event = json.decodeFromString(WebSocketChannelUpdatedResponseSerializer, text)
        assertEquals("c1", event.channelResponse.id)
        assertEquals("Team", event.channelResponse.name)
        // Encoding and decoding again must give an equal channel.
        val again = json.decodeFromString(
            WebSocketChannelUpdatedResponseSerializer,
            json.encodeToString(WebSocketChannelUpdatedResponseSerializer, event),
        )
        assertEquals(event.channelResponse, again.channelResponse)
        // A payload without "content" throws MissingFieldException, so content is required.
        val missing = runCatching { json.decodeFromString(WebSocketChannelUpdatedResponseSerializer, """{"uid":"w3"}""") }
        assertTrue("${missing.exceptionOrNull()}", missing.exceptionOrNull() is MissingFieldException)
        // Json with default settings rejects the same text, since it has an unknown key.
        val strict = runCatching { Json.decodeFromString(WebSocketChannelUpdatedResponseSerializer, text) }
        assertTrue("${strict.exceptionOrNull()}", strict.exceptionOrNull() is SerializationException)
    }

    @Test
    fun sendersPageDecodesAndRejectsAPageWithoutContent() {
        // The paging fields shared by both payloads; the first quote closes the raw string's
        // opening delimiter, so the text starts with "totalElements".
        val page = """"totalElements":1,"totalPages":1,"last":true,"first":true,"size":20,"number":0,"numberOfElements":1"""
        val senders = json.decodeFromString(SendersResponseSerializer, """{$page,"content":[$sender]}""")
        assertEquals(listOf("u1"), senders.content.map { it.id })
        // "sort" is absent and decodes to null.
        assertNull(senders.sort)
        assertEquals(senders, json.decodeFromString(SendersResponseSerializer, json.encodeToString(SendersResponseSerializer, senders)))
        // The error message must name the missing "content" field.
        val error = runCatching { json.decodeFromString(SendersResponseSerializer, "{$page}") }.exceptionOrNull()
        assertTrue("$error", error is MissingFieldException && "content" in error.message.orEmpty())
    }

    @Test
    fun timelineItemAndArticleSerializersKeepDataAndDefaults() {
        // A timeline item with no attachments, comments or likes, whose data has a nested teaser
        // medium with a focal point.
        val text = """{"id":"i1","author":$sender,"typeName":"timeline-item","itemType":"post","modified":3,
            "data":{"message":"hello","edited":true,"teaserMedia":[{"url":"/m","focalPoint":{"x":0.5,"y":0.25}}]}}"""
        val item = json.decodeFromString(TimelineItemResponseSerializer, text)
        assertEquals("hello", item.data?.message)
        assertEquals(true, item.data?.edited)
        // originalMessage is absent and defaults to an empty string rather than null.
        assertEquals("", item.data?.originalMessage)
        assertEquals(0.25, item.data?.teaserMedia?.single()?.focalPoint?.y)
        // The whole item, with defaults filled in, must survive an encode and a decode unchanged.
        assertEquals(item, json.decodeFromString(TimelineItemResponseSerializer, json.encodeToString(TimelineItemResponseSerializer, item)))

        // The original author has only id and displayName, so the other author fields fall back to
        // defaults.
        val article = json.decodeFromString(
            BlogItemResponseSerializer,
            """{"id":"b1","appId":"a1","senderId":"s1","created":1,"title":"T","teaserText":"x","modified":2,
               "showTeaserWithText":true,"published":true,"originalAuthor":{"id":"o1","displayName":"Olga"}}""",
        )
        assertEquals("Olga", article.originalAuthor?.displayName)
        assertNull(article.originalAuthor?.slug)
        // commentsEnabled and publishAsAuthor are absent, giving the defaults true and false.
        assertEquals(true, article.commentsEnabled)
        assertEquals(false, article.publishAsAuthor)
        // This payload lacks title, teaserText and modified, among others.
        val missingTitle = runCatching {
            json.decodeFromString(BlogItemResponseSerializer, """{"id":"b1","appId":"a1","senderId":"s1","created":1}""")
        }.exceptionOrNull()
        assertTrue("$missingTitle", missingTitle is MissingFieldException)
    }

    @Test
    fun commentAndPollSerializersKeepTheirTargetAndVotes() {
        val comment = json.decodeFromString(
            CommentResponseSerializer,
            """{"id":"c1","created":1,"modified":2,"message":"hi","subCommentCount":3,
               "target":{"id":"b1","typeName":"blog-article"}}""",
        )
        // The target's typeName "blog-article" maps to BLOG_ARTICLE.
        assertEquals(TargetTypeEnum.BLOG_ARTICLE, comment.target.typeName)
        assertEquals(3, comment.subCommentCount)
        assertEquals(comment, json.decodeFromString(CommentResponseSerializer, json.encodeToString(CommentResponseSerializer, comment)))
        // The target is required; without it decoding fails.
        val noTarget = runCatching { json.decodeFromString(CommentResponseSerializer, """{"id":"c1","created":1,"modified":2}""") }
        assertTrue("${noTarget.exceptionOrNull()}", noTarget.exceptionOrNull() is MissingFieldException)

        val poll = json.decodeFromString(PollDataResponseSerializer, """{"currentUserIndex":1,"answers":{"a":1,"b":2}}""")
        // The answers add up to 3 votes, so 1/3 gives "33.3%" and 2/3 gives "66.7%", rounded to
        // one decimal.
        assertEquals(mapOf("a" to "33.3%", "b" to "66.7%"), poll.getVotePercentages())
        // An empty object decodes to the default PollDataResponse, so all its fields have
        // defaults.
        assertEquals(PollDataResponse(), json.decodeFromString(PollDataResponseSerializer, "{}"))
    }

    @Test
    fun permissionsKeepTheOriginalAuthorFlagUnderItsKey() {
        // Two serializers named PermissionsResponseSerializer in different packages are checked
        // against this payload.
        val text = """{"like":true,"accessOriginalAuthor":true}"""
        assertEquals(true, json.decodeFromString(model.response.PermissionsResponseSerializer, text).accessOriginalAuthor)
        // The hand-written serializer in app.serializers must match the generated one.
        assertEquals(
            json.decodeFromString(PermissionsResponse.serializer(), text),
            json.decodeFromString(app.serializers.PermissionsResponseSerializer, text),
        )
    }

    @Test
    fun storyContentBlocksDecodeByTheirTypeAndUnknownTypesStayRaw() {
        // Each block's class is chosen by "type"; an unknown type keeps its raw data.
        val blocks = json.decodeFromString(
            ListSerializer(StoryContentBlockResponseSerializer),
            """[{"type":"headline","data":{"text":"Title"}},{"type":"paragraph","data":{}},
               {"type":"quote","data":{"data":"raw"}}]""",
        )
        assertEquals(
            listOf(HeadlineBlockResponse::class, ParagraphBlockResponse::class, UnknownStoryContentBlockResponse::class),
            blocks.map { it::class },
        )
        assertEquals("Title", (blocks[0] as HeadlineBlockResponse).data.text)
        // The paragraph's data object is empty, so its text defaults to "".
        assertEquals("", (blocks[1] as ParagraphBlockResponse).data.text)
        assertEquals("raw", (blocks[2] as UnknownStoryContentBlockResponse).data.data)
    }
}
