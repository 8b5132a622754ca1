/*
 * Checks, under Robolectric, that the translation repository loads overrides from a mock HTTP
 * server into an in-memory Room database, and that a view model built on it prefers them to the
 * app's resources. Each test enqueues one response, starts the load and pumps the main looper
 * until the load's callback has run. Only then are translate, translateLive and translatePlural
 * read, so every assertion sees a finished load. A fresh server and database are made for each
 * test and closed after it.
 */
package analytics

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.deeplink.TranslatedViewModel
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Screens' texts: the server's custom translations, stored in custom_translations, over the bundled strings. */
@RunWith(RobolectricTestRunner::class)
class TranslationRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, port and request
     * queue.
     */
    private val server = MockWebServer()
    private lateinit var db: CoyoDatabase
    private lateinit var repository: TranslationRepository
    private lateinit var viewModel: TranslatedViewModel

    @Before
    fun setUp() {
        server.start()
        // Room throws on queries from the main thread unless this is set, and the test thread is
        // Robolectric's main thread.
        db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
        // Retrofit is rooted at the mock server, so the path asserted below is exactly what the
        // API interface builds.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType())).build()
            .create(CoyoApiInterface::class.java)
        repository = TranslationRepository(context, db.itemDao2(), api)
        viewModel = object : TranslatedViewModel(repository) {}
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    private fun loadFromServer(response: MockResponse) {
        server.enqueue(response)
        var done = false
        // The callback can only run once the main looper is pumped, so checking done right after
        // this call would see false.
        repository.loadCustomTranslations(context.resources) { done = true }
        awaitOnMain { done }
    }

    /** Runs the main looper until [condition] holds (the repository answers from an IO coroutine). */
    private fun awaitOnMain(condition: () -> Boolean) {
        // After 60 seconds the loop gives up, and the final assertTrue fails the test instead of
        // letting it hang.
        val until = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < until) {
            // idle runs the tasks already queued on the main looper, and the sleep gives the
            // background coroutine time to post more before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun serverOverridesReplaceBundledStringsAndTheRestFallBack() {
        // ${'$'} puts a literal dollar into the raw string, so the body holds format specifiers
        // such as %1$s. Plural overrides use the resource name with _one and _other suffixes.
        loadFromServer(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"user_card_location_label":"Ort: %1${'$'}s","invitations_one":"%1${'$'}d Einladung","invitations_other":"%1${'$'}d Einladungen"}"""))
        // takeRequest returns the request that the load made, so the assertion covers both the
        // endpoint and its two query parameters.
        val request = server.takeRequest()
        assertEquals("/web/i18n/bundles/MOBILE-TRANSLATIONS-ADAPTER/messages?language=en&fallbackLanguage=de", request.path)

        // The override's %1$s is filled with the argument: "Ort: %1$s" with "Berlin" gives "Ort:
        // Berlin".
        assertEquals("Ort: Berlin", viewModel.translate(R.string.user_card_location_label, "Berlin"))
        assertEquals(context.getString(R.string.user_card_phone_label), viewModel.translate(R.string.user_card_phone_label))
        // An active observer is attached so the LiveData delivers values, and the loop below waits
        // for the first one.
        val live = viewModel.translateLive(R.string.user_card_location_label, "Hamburg").apply { observeForever {} }
        awaitOnMain { live.value != null }
        assertEquals("Ort: Hamburg", live.value)
        // Count 1 picks the _one override and count 3 picks _other, and each is filled from the
        // format arguments.
        assertEquals("1 Einladung", viewModel.translatePlural(arrayOf(1), R.plurals.invitations, 1))
        assertEquals("3 Einladungen", viewModel.translatePlural(arrayOf(3), R.plurals.invitations, 3))
        // a plural with no override keeps the bundled text
        assertEquals(context.resources.getQuantityString(R.plurals.login_blocked_hours, 2, 2),
            viewModel.translatePlural(arrayOf(2), R.plurals.login_blocked_hours, 2))
    }

    @Test
    fun aFailedLoadKeepsTheBundledStrings() {
        // Even a 500 response ends the load through its callback, otherwise awaitOnMain would fail
        // here.
        loadFromServer(MockResponse().setResponseCode(500))
        assertEquals(context.getString(R.string.user_card_location_label), viewModel.translate(R.string.user_card_location_label))
    }
}
