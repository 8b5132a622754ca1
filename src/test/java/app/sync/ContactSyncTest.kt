package app.sync

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import kotlin.concurrent.thread
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The contact directory's refresh over REST (once the users archive was taken): the model syncer's contact sync
 * pages through the server's users and stores them, and ends once the last page is in. The channel pages of a sync
 * round give the user's channels, whose messages the round then refreshes.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSyncTest {

    @Test
    fun theServersUsersAreStoredAndTheSyncEnds() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val bob = backend.server.addUser("bob${System.nanoTime()}@example.com", "secret")
        val prefs = offMain { backend.signIn(c, ada) }
        prefs.preferences.getBoolean("key_contact_sync_by_zip_done", false).set(true)
        val syncer = c.modelSyncer.get()

        offMain { runBlocking { withTimeout(60_000) { syncer.runContactSync() } } }

        val db = c.database.get()
        assertEquals(bob.email.substringBefore('@'), offMain { runBlocking { db.contactDao3().loadContact(bob.id) } }?.displayName)
        assertEquals(ada.email.substringBefore('@'), offMain { runBlocking { db.contactDao3().loadContact(ada.id) } }?.displayName)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, syncer.lifecycleEvents.value?.isDone)
    }

    @Test
    fun theChannelPagesGiveTheUsersChannels() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val team = backend.server.channels.add("Team", ada.id, emptyList())
        offMain { backend.signIn(c, ada) }

        val pages = offMain { runBlocking { withTimeout(60_000) { c.messageQueue.get().channelPages(Job()).toList() } } }

        assertEquals(listOf(team.id), pages.flatten().map { it.id }.distinct())
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.16.105")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
