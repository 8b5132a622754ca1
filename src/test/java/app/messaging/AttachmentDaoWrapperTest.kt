/*
 * Tests AttachmentDaoWrapper on a Room database. Two file uploads are inserted; one is given a
 * state and the other the server's answer, and loadAll returns only the answered one. The chat
 * path stores an attachment_upload row tied to a channel, and deleting by upload id must remove it
 * together with its file_upload row.
 */
package app.messaging

import androidx.room.Room
import app.analytics.dispatch.ContextHolder
import app.lifecycle2.UuidGenerator
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.FileUpload
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The upload store of the attachment forms and the chat: an attachment is stored, the server's
 * answer to its upload recorded, and only finished uploads are loaded for sending.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentDaoWrapperTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CoyoDatabase::class.java, "coyo.db")
        .allowMainThreadQueries()
        .build()
    /**
     * The trampoline scheduler runs the wrapper's Rx work on the calling thread, so each call has
     * finished by the time it returns.
     */
    private val wrapper = AttachmentDaoWrapper(db, Schedulers.trampoline(), ErrorViewModel(ContextHolder(RuntimeEnvironment.getApplication(), 11)), UuidGenerator())

    @After
    fun close() = db.close()

    @Test
    fun finishedUploadIsLoadedWithItsServerUid() {
        val done = FileUpload("u1", "/tmp/a.jpg", "a.jpg", "image/jpeg", 1L)
        val pending = FileUpload("u2", "/tmp/b.pdf", "b.pdf", "application/pdf", 2L)
        wrapper.insert(done)
        wrapper.insert(pending)
        // The returned upload carries the new state, which is checked below.
        val queued = wrapper.updateUploadState(pending, UploadState.QUEUED)
        wrapper.updateUploadData(done, UploadResponse("server-1", "group", "image/jpeg"))

        // u1 has a server uid and u2 only a queued state, so only u1 loads.
        val loaded = runBlocking { wrapper.loadAll() }
        assertEquals(listOf("server-1"), loaded.map { it.serverUid })
        assertEquals(UploadState.QUEUED, queued.uploadState)

        wrapper.delete(loaded.single())
        // After u1 is deleted nothing loads, and that includes the unfinished u2.
        assertEquals(emptyList<FileUpload>(), runBlocking { wrapper.loadAll() })
    }

    @Test
    fun chatUploadIsStoredWithItsChannelAndDeletedWhole() {
        val upload = FileUpload("u3", "/tmp/c.png", "c.png", "image/png", 3L)
        // Inserted with raw SQL so that channel ch1 exists before the upload refers to it.
        db.openHelper.writableDatabase.execSQL("INSERT INTO channel (id, updatedId) VALUES ('ch1', 1)")
        wrapper.submitUpload(AttachmentFileUpload(AttachmentUpload("u3", null, "ch1"), upload))
        assertEquals(1, count("SELECT * FROM attachment_upload WHERE channelId = 'ch1'"))

        // The attachment_upload row goes with its file row.
        wrapper.deleteUpload("u3")
        assertEquals(0, count("SELECT * FROM attachment_upload"))
        assertEquals(0, count("SELECT * FROM file_upload"))
    }

    /**
     * Counts the rows a query returns and closes the cursor.
     */
    private fun count(sql: String): Int = db.openHelper.readableDatabase.query(sql).use { it.count }
}
