/*
 * Builds the language screen's view model by hand against a local HTTPS server, not through the
 * app's dependency graph. setUp points the preferences at the domain. It makes an OkHttp client
 * that accepts the server's certificate and resolves the domain to the local address, then creates
 * two Retrofit APIs, the main one with token-refresh interception. Finally it logs a server user
 * in with an auth code, so API calls carry a real access token. One test lists the offered
 * languages and sends a valid and an invalid choice; the other stops the server and expects an
 * error event. tearDown closes the in-memory database and shuts the server down.
 */
package app.settings.language

import analytics.FeedLiveData
import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository.LiveDataHolder
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import crash.CrashProxy
import feature.error.ErrorViewModel
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.response.DashboardOrderResponseItem
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The language screen's view model against the server stand-in: the offered languages listed, the user's choice sent. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and database.
     */
    private val backend = BackendServer(DOMAIN)
    /**
     * Main-thread queries are allowed so Room calls made from the test thread do not throw.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        // Port 443, so the https base URL, which names no port, reaches this server.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Stores "api" under api_context; the wrapper's "web" default applies only while nothing
        // is stored.
        prefs.preferences.getString("api_context", "web").set("api")
        // The handshake certificates hold only the server's own certificate, so TLS to the local
        // server completes without a public CA.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is resolved to ADDRESS; every other host goes to the system
                // resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // A local builder, so both APIs share the Json converter and differ only in their client.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // The onboard API gets the client without TokenRefreshInterceptor; the login below and
        // TokenRefresher both call it.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // newBuilder keeps the base client's TLS, DNS and host interceptor and adds the refresh
        // interceptor after them.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs,
            TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        user = backend.addUser("ada@example.com", "secret")
        // authCodeLogin suspends, so it runs under runBlocking; body()!! fails setUp if the
        // response has no body. The token is stored before the user id and the logged-in flag.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    @Test
    fun theOfferedLanguagesAreListedAndTheChoiceReachesTheServer() {
        // The server offers DE; EN is stored locally as the current content language.
        backend.activeLanguages.add("DE")
        prefs.preferences.getString("key_content_language", "").set("EN")
        val feeds = FeedLiveData()
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // Dispatchers.Unconfined runs the view model's coroutines in the calling thread until
        // their first suspension.
        val viewModel = LanguageViewModel(context, Dispatchers.Unconfined, prefs, LiveDataHolder(api, prefs), errors, feeds,
            TranslationRepository(context, db.itemDao2(), api))

        viewModel.loadLanguages()
        val languages = await { viewModel.languagesLiveData.value }
        // The pairs check order and selection together: the current EN comes first and selected,
        // DE follows unselected.
        assertEquals(listOf("EN" to true, "DE" to false), languages.map { it.language to it.selected })

        // The job runs to completion under runBlocking, so the server has the change before the
        // next line.
        runBlocking { UpdateUserLanguageJob(viewModel, "DE").run() }
        assertEquals("DE", backend.userLanguages[user.id])
        // The feeds are told to reload in the new language.
        assertEquals(true, await { feeds.refreshNeeded.value })

        // A language the server does not offer is refused; the feeds stay as they are.
        feeds.refreshNeeded.value = null
        runBlocking { UpdateUserLanguageJob(viewModel, "XX").run() }
        // Drains posted main-looper work, so a late refresh signal would show up before the null
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        // The refused "XX" leaves the server's record at DE.
        assertEquals("DE", backend.userLanguages[user.id])
        assertNull(feeds.refreshNeeded.value)
    }

    @Test
    fun aFailedLoadOfTheLanguagesGoesToTheErrorHandler() {
        val errors = ErrorViewModel(ContextHolder(context, 11))
        val viewModel = LanguageViewModel(context, Dispatchers.Unconfined, prefs, LiveDataHolder(api, prefs), errors, FeedLiveData(),
            TranslationRepository(context, db.itemDao2(), api))
        // Stopping the server before the call makes the request fail at the connection.
        backend.shutdown()

        // The job runs directly under runBlocking; the test checks only that errorEvent gets a
        // value.
        runBlocking { LoadLanguagesJob(viewModel).run() }
        assertNotNull(await { errors.errorEvent.value })
    }

    /** Runs the main looper until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // Idles the main looper before each check so LiveData values posted from other threads are
        // delivered; polls every 20 ms for up to 60 s.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    private companion object {
        const val DOMAIN = "language.test"
        /**
         * A literal IP address, so getByName parses it without a DNS lookup.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.81")
    }

    /**
     * Crash reporting that discards every call, so failed requests during the tests are not
     * reported anywhere.
     */
    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    /** The token is never refreshed here, so the session mirror is never written. */
    private object NoStore : SharedDataStore {
        /**
         * saveSession discards its input; the reads below give null or empty values, except the
         * domain and the API-context flag.
         */
        override suspend fun saveSession(domain: String, accessToken: String?, csrfToken: String?,
                                         cookies: List<String>, userId: String?, isApiContext: Boolean) {}
        override suspend fun getDomain() = DOMAIN
        override suspend fun getAccessToken(): String? = null
        override suspend fun getCsrfToken(): String? = null
        override suspend fun getCookies(): List<String>? = null
        override suspend fun clearSession() = true
        override suspend fun isApiContext() = true
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId(): String? = null
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) {}
    }
}
