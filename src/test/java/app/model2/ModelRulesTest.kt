/*
 * Decodes server JSON into response types and checks the app models built from them: a timeline
 * item's target, sender and subscription token, which change with its item type; stored
 * permissions turned into flags; an event's running, ended and full states; and a timeline page
 * turned into a subscribed page that survives a round trip through its serializer. Each test
 * builds its input inline and needs no Android runtime.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime

/** API responses mapped onto the app's models, and the rules those models compute. */
class ModelRulesTest {
    /**
     * Unknown keys are skipped, so the payloads may carry fields the models lack;
     * coerceInputValues turns a null or unknown value for a non-nullable property into that
     * property's default.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val sender = """{"id":"u1","slug":"ann","created":1,"modified":2,"public":true,"imageUrls":{}}"""

    @Test
    fun articleTimelineItemsTargetTheirArticle() {
        val text = """{"id":"i1","author":$sender,"typeName":"timeline-item","itemType":"blog","modified":3,
            "data":{"article":{"id":"art1","typeName":"blog-article","created":1,
            "sender":{"id":"s9","slug":"news","created":1,"modified":1,"public":true,"imageUrls":{}},
            "subscriptionInfo":{"token":"tok"}}}}"""
        // For a blog item the target and sender come from the nested article, not from the item:
        // the test expects art1 and s9 rather than i1 and u1, and the article's own subscription
        // token.
        val blog = json.decodeFromString(TimelineItemResponse.serializer(), text).toTimelineItem()
        assertEquals("art1", blog.realTargetId)
        assertEquals("s9", blog.senderId)
        assertEquals(TargetTypeEnum.BLOG_ARTICLE, blog.targetType)
        assertEquals("tok", blog.commentSubscriptionToken)
        assertEquals("blog-article", blog.getShareableTypeValue())
        // Copying the same item as a POST switches each derived value back to the item itself: its
        // own id i1, its author u1 and its own token.
        val post = blog.copy(itemType = com.quaranix.messenger.android.io.model.receive.TimelineItemType.POST, subscriptionToken = "own")
        assertEquals("i1", post.realTargetId)
        assertEquals("u1", post.senderId)
        assertEquals("own", post.commentSubscriptionToken)
        // Missing keys keep the model's defaults, through the hand-written TimelineData serializer.
        val data = json.decodeFromString(TimelineDataSerializer, """{"message":null}""")
        assertEquals(null, data.message)
        assertEquals("", data.originalMessage)
        assertEquals(false, data.edited)
    }

    @Test
    fun storedPermissionsKeepTheShareFlag() {
        // A share flag set false in the response has to stay false in the flags rather than fall
        // back to a default.
        val flags = TimelineItem(id = "i1", permissions = PermissionsResponse(like = true, share = false)).getPermissionFlags()
        assertTrue(flags.like)
        assertFalse(flags.share)
    }

    @Test
    fun eventStateFollowsItsDatesAndParticipantLimit() {
        // Nanoseconds are dropped so the ISO strings built from now carry no fractional seconds.
        val now = LocalDateTime.now().withNano(0)
        val running = Event.EMPTY.copy(startDate = now.minusHours(1).toString(), endDate = now.plusHours(1).toString())
        assertTrue(running.isOngoing())
        assertFalse(running.hasEnded())
        val past = Event.EMPTY.copy(startDate = now.minusDays(2).toString(), endDate = now.minusDays(1).toString())
        assertFalse(past.isOngoing())
        assertTrue(past.hasEnded())
        // The day of month comes back zero-padded to two digits, so day 5 reads "05".
        assertEquals("05", Event.EMPTY.copy(startDate = "2024-03-05T10:00:00").startDayOfMonth())

        // Read positionally, the limit counts as reached when the second value equals or passes
        // the first (3,3 and 3,4), not when it is below (3,2), and a first value of 0 is never
        // reached, even at (0,0).
        assertTrue(Event.EMPTY.copy(limitedParticipants = ParticipantsLimit(3, 3)).isParticipantsLimitReached())
        assertTrue(Event.EMPTY.copy(limitedParticipants = ParticipantsLimit(3, 4)).isParticipantsLimitReached())
        assertFalse(Event.EMPTY.copy(limitedParticipants = ParticipantsLimit(3, 2)).isParticipantsLimitReached())
        assertFalse(Event.EMPTY.copy(limitedParticipants = ParticipantsLimit(0, 0)).isParticipantsLimitReached())
    }

    @Test
    fun timelinePageBecomesASubscribedPage() {
        val timelinePage = json.decodeFromString(
            TimelinePageSerializer,
            """{"id":"tp","slug":"hr","name":"HR","typeName":"page","title":"HR","displayNameInitials":"H",
               "target":{"params":{"id":"p7"}},"subscriptions":12,"active":true}""",
        )
        // The page takes its id from target.params.id (p7) rather than the timeline page's own id
        // (tp), and its subscription count widens to Long.
        val page = Page.fromTimelinePage(timelinePage)
        assertEquals("p7", page.id)
        assertEquals(12L, page.userSubscriptionsCount)
        assertEquals(true, page.subscribed)
        assertEquals(Page.Companion.PageLocalType.SUBSCRIBED, page.localType)
        // The test expects that encoding and then decoding with PageSerializer gives back a page
        // equal to the one encoded.
        val stored = json.decodeFromString(PageSerializer, json.encodeToString(PageSerializer, page))
        assertEquals(page, stored)
    }
}
