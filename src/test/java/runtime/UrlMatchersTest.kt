/*
 * Checks the URL helpers that the deep links use, as plain functions on JUnit without Robolectric.
 * isFilesLink and isTimelineItemUrl must match only on the given domain and their own path shapes.
 * toBlogPost splits a blog link into post id, app id and space. getPostId, getWikiPageName and
 * getLastPathSegment each pull one segment out of their pattern and ignore a query or fragment.
 */
package runtime

import app.lifecycle2.getLastPathSegment
import app.lifecycle2.getPostId
import app.lifecycle2.getWikiPageName
import app.lifecycle2.isFilesLink
import app.lifecycle2.isTimelineItemUrl
import app.lifecycle2.toBlogPost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the link matchers that the deep links rest on. */
class UrlMatchersTest {
    @Test
    fun matchersAcceptOnlyLinksOnTheGivenDomain() {
        assertTrue(isFilesLink("https://x.com/files/abc/d-1/name.pdf", "x.com"))
        assertFalse(isFilesLink("https://x.com/files/abc/d-1/name.pdf", "y.com"))
        // This link differs from the first by an uppercase ABC and a missing last segment, and it
        // is refused.
        assertFalse(isFilesLink("https://x.com/files/ABC/d-1", "x.com"))
        assertFalse(isFilesLink("not a link", "x.com"))
        assertTrue(isTimelineItemUrl("https://x.com/timeline/item/7", "x.com"))
        assertFalse(isTimelineItemUrl("https://x.com/timeline/7", "x.com"))
    }

    @Test
    fun blogLinkGivesPostIdAppAndSpace() {
        val post = "https://x.com/pages/space1/apps/blog/news/view/42#c".toBlogPost()
        assertEquals("42", post.id)
        assertEquals("news", post.appId)
        assertEquals("space1", post.senderId)
        // A null receiver gives a post with an empty id rather than throwing.
        assertEquals("", (null as String?).toBlogPost().id)
    }

    @Test
    fun idsAndSegmentsComeOutOfTheirPatterns() {
        assertEquals("ab-12", getPostId("https://x.com/comms/posts/ab-12"))
        assertEquals("ff00", getPostId("https://x.com/web/timeline-items/remote/ff00"))
        assertNull(getPostId("https://x.com/other/ab"))
        assertEquals("", getPostId(""))
        assertEquals("page-1", getWikiPageName("https://x.com/pages/s/apps/wiki/w/list/view/page-1?x=1#y"))
        assertEquals("file.txt", getLastPathSegment("https://x.com/a/b/file.txt?v=2"))
        // The query is cut off before the last segment is taken, even when the query holds slashes
        // of its own.
        assertEquals("file.txt", getLastPathSegment("https://x.com/a/b/file.txt?next=/c/d"))
    }
}
