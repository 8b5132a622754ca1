/*
 * Robolectric tests of the analytics tracker against a local HTTPS backend. Each test logs a user
 * in to the backend, builds the tracker over an in-memory Room database and saves events. It then
 * runs one send job and checks what the backend received per endpoint and which events remain
 * pending. setUp and tearDown start and stop the backend and the database around each test, so no
 * state carries over between tests.
 */
package analytics

import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.network.HostOverrideInterceptor
import app.repository2.JwtTokenProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import server.BackendServer

/** Analytics events: stored in analytics_data, reported to the server stand-in, then marked as sent. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private lateinit var database: CoyoDatabase
    private lateinit var tracker: AnalyticsTracker

    @Before
    fun setUp() {
        // Listens on the HTTPS port at a loopback address, which only the client's DNS override
        // below leads to.
        backend.start(443, ADDRESS)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Sets the api_context preference, whose default is "web", to "api".
        prefs.preferences.getString("api_context", "web").set("api")
        // The client trusts only the backend's own certificate, so the TLS handshake with the test
        // server succeeds.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val client = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // DOMAIN resolves to the backend and every other host goes to the system resolver.
                // The base URL below names a different host, so requests are meant to reach the
                // backend through the host override interceptor, which is given the preferences
                // that hold DOMAIN.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        val retrofit = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        val user = backend.addUser("ada@example.com", "secret")
        // Logs in with an auth code that the backend issues for the new user, and keeps the
        // returned access token in the preferences.
        prefs.setAccessToken(runBlocking {
            retrofit.create(OnboardApiInterface::class.java).authCodeLogin(backend.issueAuthCode(user), "authorization_code")
        }.body()!!.access_token)
        val api = retrofit.create(CoyoApiInterface::class.java)
        // allowMainThreadQueries lets the DAO calls run on the test thread that runBlocking uses.
        database = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
        // With Dispatchers.Unconfined, the tracker's coroutines start on the calling thread.
        tracker = AnalyticsTracker(Dispatchers.Unconfined, database, prefs, ErrorViewModel(ContextHolder(context, 11)),
            api, JwtTokenProvider(api, prefs))
    }

    @After
    fun tearDown() {
        database.close()
        backend.shutdown()
    }

    /** Only content types are reported as reached; the server's answer marks them sent, the page visit stays pending. */
    @Test
    fun reachedContentIsReportedAndMarkedSent() = runBlocking {
        tracker.saveAnalyticsEvent("wiki-1", 1_000, 5_000, AnalyticsEventType.WIKI_ARTICLE, AnalyticsContextType.STANDALONE)
        tracker.saveAnalyticsEvent("page-1", 2_000, 6_000, AnalyticsEventType.PAGE, null)
        assertEquals(setOf("wiki-1", "page-1"), tracker.dao.fetchAllPendingAnalytics().map { it.id }.toSet())

        // join waits for the send job to finish before the checks run.
        tracker.sendReachedEntities().join()

        assertEquals(listOf("wiki-1"), backend.analytics["user-reached"])
        // The reached call sent only wiki-1, so only wiki-1 left the pending set.
        assertEquals(listOf("page-1"), tracker.dao.fetchAllPendingAnalytics().map { it.id })
    }

    /** Page visits go to the visited endpoint and are dropped once the server took them; content stays pending. */
    @Test
    fun visitedPagesAreReportedAndDropped() = runBlocking {
        tracker.saveAnalyticsEvent("page-1", 2_000, 6_000, AnalyticsEventType.PAGE, null)
        tracker.saveAnalyticsEvent("blog-1", 1_000, 5_000, AnalyticsEventType.BLOG_ARTICLE, AnalyticsContextType.STREAM)
        tracker.sendVisitedEntities().join()

        assertEquals(listOf("page-1"), backend.analytics["entity-visited"])
        assertEquals(listOf("blog-1"), tracker.dao.fetchAllPendingAnalytics().map { it.id })
    }

    private companion object {
        const val DOMAIN = "analytics.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.7")
    }
}
