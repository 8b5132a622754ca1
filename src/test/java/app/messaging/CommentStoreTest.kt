/*
 * Tests CommentCountStore of the in-memory database. A parent comment and two replies are saved
 * with authors and attachments, then read back as a replies list, edited, flagged for translation
 * and deleted. Replies are read by loading the first 20 rows of the store's paging data source at
 * once.
 */
package app.messaging

import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import app.model2.Attachment
import app.model2.Comment
import app.model2.ContactSummary
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The comment store of the in-memory database as the replies screen reads and writes it. */
@RunWith(RobolectricTestRunner::class)
class CommentStoreTest {

    /**
     * A single author reused for every saved comment.
     */
    private val author = ContactSummary("u1", "ann", 1L, 1L, "Ann", "A", null, true, ImageUrls("", ""), "user", false)

    /**
     * A comment of type COMMENT whose target is its parent; created is used for both of its
     * timestamps.
     */
    private fun comment(id: String, target: String, created: Long, message: String) =
        Comment(id, target, TargetTypeEnum.COMMENT, "u1", created, created, message)

    /**
     * The factory's data source is cast to LimitOffsetDataSource so that rows 0 to 19 load
     * synchronously, without a pager.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CommentCountStore.replies(commentId: String) =
        (getReplies(commentId).create() as LimitOffsetDataSource<CommentAttachmentSender>).loadRange(0, 20)

    @Test
    fun repliesAreStoredListedWithAuthorAndAttachmentsAndDeleted() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // The database is closed even when an assertion fails.
        try {
            val store = db.commentCountStore()
            val parent = comment("c1", "post1", 1L, "parent")
            val first = comment("r1", "c1", 2L, "first reply")
            val second = comment("r2", "c1", 3L, "second reply")
            // channelId is set to r1, the reply expected to list this attachment.
            val file = Attachment(id = "a1", channelId = "r1", name = "notes.txt")
            // Attachment lists are keyed by comment id, and r2 gets an empty one.
            store.save(listOf(parent, first, second), listOf(author, author, author), mapOf("r1" to listOf(file), "r2" to emptyList()))

            // Newest first, each with its author and its own attachments; the parent is no reply.
            val listed = store.replies("c1")
            assertEquals(listOf("r2", "r1"), listed.map { it.comment.id })
            assertEquals("Ann", listed[1].sender?.displayName)
            assertEquals(listOf("a1"), listed[1].attachments.map { (it as Attachment).id })
            assertTrue(listed[0].attachments.isEmpty())

            // Saving a stored comment again replaces it.
            store.save(listOf(first.copy(message = "edited")), listOf(author), emptyMap())
            assertEquals("edited", store.getComment("r1").message)

            // The translation flag is set on the parent c1 and read back from it.
            store.setTranslationDisplayed("c1", true)
            assertTrue(store.getComment("c1").isTranslationDisplayed)

            store.deleteComment("r2")
            // After r2 is deleted, r1 is the only reply left under c1.
            assertEquals(listOf("r1"), store.replies("c1").map { it.comment.id })
        } finally {
            db.close()
        }
    }
}
