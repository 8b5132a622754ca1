package analytics

import android.content.Context
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.model2.TimeTrackingEntity
import app.repository2.JwtTokenProvider
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import com.quaranix.messenger.android.io.model.send.TimeTrackingPayloadRequest
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** Foreground time: an entry opens when the app comes to the front and ends when it leaves; ended spans of 3 s or more are sent. */
@RunWith(RobolectricTestRunner::class)
class TimeTrackingRepositoryTest {

    private lateinit var database: CoyoDatabase
    private lateinit var repository: TimeTrackingRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        // A server that takes every upload (and hands out the token that an upload asks for first).
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, _, _ ->
            Response.success(JwtResponse("jwt")) } as CoyoApiInterface
        database = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
        repository = TimeTrackingRepository(database.noteDaoImpl(), prefs, ErrorViewModel(ContextHolder(context, 11)),
            api, JwtTokenProvider(api, prefs), Dispatchers.Unconfined)
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun endedSpansOfThreeSecondsAreListedUntilCleared() = runBlocking {
        val start = System.currentTimeMillis()
        repository.createFrontendEntry()
        // An open entry is not sent.
        assertEquals(emptyList<Any>(), repository.loadEntries())
        DeleteEntryLambda(start + 4_000, repository)()
        // Only the open entry is ended: a second stop keeps its end.
        DeleteEntryLambda(start + 9_000, repository)()
        // A span shorter than 3 s is not sent.
        database.noteDaoImpl().insert(TimeTrackingEntity(start + 10_000, 0, 0))
        DeleteEntryLambda(start + 11_000, repository)()

        val entries = repository.loadEntries()
        assertEquals(1, entries.size)
        assertEquals(start + 4_000, entries[0].endTime)

        database.noteDaoImpl().clear()
        assertEquals(emptyList<Any>(), repository.loadEntries())
    }

    @Test
    fun anUploadRemovesOnlyTheEntriesItSent() = runBlocking {
        database.noteDaoImpl().insert(TimeTrackingEntity(1_000, 9_000, 0))
        val sent = repository.loadEntries().map {
            val to = Instant.ofEpochMilli(it.endTime).toString()
            TimeTrackingRequest(to, TimeTrackingPayloadRequest(Instant.ofEpochMilli(it.startTime).toString(), to, "mobile-app-android"))
        }
        // The app comes to the front while the upload is in flight: its open entry stays.
        repository.createFrontendEntry()
        repository.syncEntries(sent)
        DeleteEntryLambda(System.currentTimeMillis() + 4_000, repository)()
        assertEquals(1, repository.loadEntries().size)
    }
}
