package analytics

import android.content.Context
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.model2.TimeTrackingEntity
import app.repository2.JwtTokenProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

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
        val api = Retrofit.Builder().baseUrl("https://localhost")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(CoyoApiInterface::class.java)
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
}
