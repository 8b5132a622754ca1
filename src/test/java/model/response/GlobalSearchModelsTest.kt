/*
 * Decodes a global search answer whose result holds one optional block per category, each with its
 * own total and hits. It then checks the titles and subtitles the hits derive for the search list.
 * A page title is localized from its name map. A timeline hit is titled by its author or its
 * default title. A SearchHit's construction writes a subtitle into its item.
 */
package model.response

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Global search answers decoded by category, and the titles that the search list shows for them. */
class GlobalSearchModelsTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun categoriesDecodeAndItemsTitleThemselves() {
        val response = json.decodeFromString(
            GlobalSearchResponse.serializer(),
            """{"total":3,"result":{
                "page":{"total":1,"hits":[{"id":"p1","name":{"de":"Personal","en":"HR"},"defaultTitle":"Page"}]},
                "timeline_item":{"total":2,"hits":[
                    {"id":"t1","itemType":"post","defaultTitle":"Post","author":{"id":"u1","displayName":"Ann"},"recipient":{"id":"u1"}},
                    {"id":"t2","itemType":"post","defaultTitle":"Post","author":{"id":"u1","displayName":"Ann"},"recipient":{"id":"g1"}}]},
                "wiki_article":{"total":1,"hits":[{"id":"w1","context":null,"target":{"params":{"senderId":"s1","appId":"a1"}}}]}}}""",
        )
        val page = response.result.page!!.hits.single()
        // Language keys match in any case: "DE" finds "de", and the first argument is used when
        // present.
        assertEquals("Personal", page.localize("DE", "en"))
        // There is no "fr" entry, so the second argument is the fallback: "EN" gives "HR".
        assertEquals("HR", page.localize("fr", "EN"))
        val (own, shared) = response.result.timeline_item!!.hits
        // Author and recipient are both u1, so the hit is titled by the author's display name.
        assertEquals("Ann", own.resolveTitle())
        // Recipient g1 differs from the author, so the title falls back to defaultTitle.
        assertEquals("Post", shared.resolveTitle())
        val wiki = response.result.wiki_article!!.hits.single()
        // senderId and appId are read from target.params, even though context is null.
        assertEquals("s1", wiki.senderId)
        assertEquals("a1", wiki.appId)
        // A category missing from result decodes as null.
        assertNull(response.result.event)

        // total is required: without it decoding fails, and the message names the key.
        val noTotal = runCatching { json.decodeFromString(GlobalSearchResponse.serializer(), """{"result":{}}""") }.exceptionOrNull()
        assertTrue("$noTotal", noTotal is SerializationException && "total" in noTotal.message.orEmpty())
    }

    @Test
    fun timelineHitTakesItsPostExcerptsAsSubtitle() {
        val item = TimelineItem(id = "t1", itemType = "post")
        // Building the hit has a side effect on the item. It copies the postMessage excerpt's
        // fragments, joined by a space, into the item's subtitle, and the title excerpt is not
        // used.
        SearchHit<TimelineItem>("h1", "timeline_item", item, Extensions(listOf(SearchHitExcerpt("title", listOf("x")), SearchHitExcerpt("postMessage", listOf("big", "news")))))
        assertEquals("big news", item.subtitle)
        val bare = TimelineItem(id = "t2", itemType = "post", subtitle = "old")
        // With no extensions, the constructor clears an existing subtitle.
        SearchHit<TimelineItem>("h2", "timeline_item", bare, null)
        assertNull(bare.subtitle)
    }
}
