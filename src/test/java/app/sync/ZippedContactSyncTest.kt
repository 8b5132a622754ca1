/*
 * Builds a ContactsZipSync whose HTTP client throws on every request, writes a zip with one
 * users.json entry at the sync's usersZipPath, and runs contactSyncCoroutine into an unlimited
 * channel. The first test checks that one initial-sync page carries both contacts, that the
 * channel is closed, that no request was made, that the archive is deleted and that the zip-done
 * flag is stored. The second stores a marker range first and checks that a contact whose
 * _updatedId is not above the stored maximum is left out.
 */
package app.sync

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.contacts.ContactRepository
import app.data.ContactSaveRequest
import app.deeplink.FeatureFlags
import app.repository2.JwtTokenProvider
import app.syncmarker.SyncMarkerStore
import app.zip.ZipUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The zipped contact sync: a users archive left from an earlier download is read without asking the server again. */
@RunWith(RobolectricTestRunner::class)
class ZippedContactSyncTest {

    @Test
    fun aStoredUsersArchiveIsReadWithoutAnotherDownload() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The default preferences back both AppPreferences and SyncMarkerStore, so the marker and
        // flag the sync writes land where the test reads them.
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        val prefs = AppPreferences(shared, context.resources, Json)
        prefs.setDomain("contacts.test")
        val requests = mutableListOf<String>()
        // Each request is recorded and then fails, so any request shows up in requests.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().url.toString()
            error("no request expected")
        }.build()
        // Only JwtTokenProvider gets this API, and it uses the same throwing client.
        val api = Retrofit.Builder().baseUrl("https://contacts.test").client(client).build().create(CoyoApiInterface::class.java)
        // Fields in the entries that the contact model lacks are skipped instead of failing the
        // parse.
        val json = Json { ignoreUnknownKeys = true }
        val sync = ContactsZipSync(context.cacheDir.path, Dispatchers.Unconfined, client, json, ContactRepository(), prefs,
            SyncMarkerStore(shared), ZipUtils, FeatureFlags(prefs), JwtTokenProvider(api, prefs))
        // The parser checks the archive's entry against its path and reads the contacts from that entry.
        val archive = File(sync.usersZipPath)
        // use closes the stream, which writes the zip's central directory; without it the archive
        // could not be read.
        ZipOutputStream(archive.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("users.json"))
            // Two users with _updatedId 5 and 6.
            zip.write("""[{"id":"u1","displayName":"Ada Lovelace","_updatedId":5},{"id":"u2","displayName":"Alan Turing","_updatedId":6}]""".toByteArray())
            zip.closeEntry()
        }

        // Unlimited capacity lets the sync send without suspending, since runBlocking waits for it
        // to finish before anything is received.
        val pages = Channel<ContactSaveRequest>(Channel.UNLIMITED)
        runBlocking { sync.contactSyncCoroutine(pages) }

        // A single page holds both contacts.
        val page = runBlocking { pages.receive() }
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), page.contacts.map { it.displayName })
        assertTrue(page.isInitialSync)
        // isClosed is true only for a closed, empty channel, so exactly one page was sent and the
        // sync closed the channel.
        assertTrue(pages.tryReceive().isClosed)
        assertTrue(requests.isEmpty())
        // The archive is removed once read.
        assertFalse(archive.exists())
        // The flag that marks the zipped sync as done is written to the shared preferences.
        assertTrue(shared.getBoolean("key_contact_sync_by_zip_done", false))
    }

    @Test
    fun aStoredArchiveSavesOnlyTheContactsNewerThanTheStoredMarker() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        val prefs = AppPreferences(shared, context.resources, Json)
        prefs.setDomain("contacts.test")
        // Any request throws, so the sync must work from the archive alone.
        val client = OkHttpClient.Builder().addInterceptor { error("no request expected") }.build()
        val api = Retrofit.Builder().baseUrl("https://contacts.test").client(client).build().create(CoyoApiInterface::class.java)
        val sync = ContactsZipSync(context.cacheDir.path, Dispatchers.Unconfined, client, Json { ignoreUnknownKeys = true }, ContactRepository(), prefs,
            SyncMarkerStore(shared), ZipUtils, FeatureFlags(prefs), JwtTokenProvider(api, prefs))
        // An earlier sync stored contacts up to _updatedId 5; of the archive's two, only Alan's (6) is newer.
        shared.edit().putLong("contact-sync-marker-min", 1L).putLong("contact-sync-marker-max", 5L).commit()
        ZipOutputStream(File(sync.usersZipPath).outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("users.json"))
            zip.write("""[{"id":"u1","displayName":"Ada Lovelace","_updatedId":5},{"id":"u2","displayName":"Alan Turing","_updatedId":6}]""".toByteArray())
            zip.closeEntry()
        }

        val pages = Channel<ContactSaveRequest>(Channel.UNLIMITED)
        runBlocking { sync.contactSyncCoroutine(pages) }

        // The one page holds only the contact above the stored maximum of 5.
        assertEquals(listOf("Alan Turing"), runBlocking { pages.receive() }.contacts.map { it.displayName })
        // Closed after that page, so nothing else was sent.
        assertTrue(pages.tryReceive().isClosed)
    }
}
