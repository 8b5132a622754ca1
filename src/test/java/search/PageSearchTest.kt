/*
 * Runs the communities search end to end. setUp starts a local BackendServer over TLS at a fixed
 * address and points the preferences at its domain in api context. It builds OkHttp clients that
 * trust the server's certificate and resolve its domain to that address, then logs a user in
 * through the onboarding API and stores the access token. The test seeds three search entries and
 * builds SearchViewModel for the COMMUNITY domain with a LaunchpadRepository over the API. It then
 * polls the paged results until they hold names. tearDown closes the in-memory database and shuts
 * the server down.
 */
package search

import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.model2.Community
import app.model2.Page
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import crash.CrashProxy
import feature.error.ErrorViewModel
import java.net.InetAddress
import java.time.Duration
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.LaunchpadRepository
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/**
 * The communities search (SearchActivity's SearchViewModel in the communities domain) finds the matching communities
 * on the server stand-in; the pages search runs on the screen in SearchFilterRowTest.
 */
@RunWith(RobolectricTestRunner::class)
class PageSearchTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private val backend = BackendServer(DOMAIN)
    /**
     * allowMainThreadQueries lets the DAO run on the main looper that the test drives. The
     * database lives only in memory and is closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel

    @Before
    fun setUp() {
        // Listens on port 443 at ADDRESS, so https requests for DOMAIN reach it once the Dns below
        // maps the name there.
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Stores api under api_context, in place of the web default.
        prefs.preferences.getString("api_context", "web").set("api")
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is sent to ADDRESS; any other name goes through the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // Both services use the same lenient json converter; they differ only in the client passed
        // in.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // The search API's client adds TokenRefreshInterceptor on top of the base one. onboardApi
        // keeps the base client, so the login in setUp does not pass through it.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // Logs in with an auth code that the server issues for the new user and stores the
        // returned access_token. body()!! fails the setup if the login answer has no body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    @Test
    fun theCommunitiesSearchFindsTheMatchingCommunitiesOnly() {
        // Of the three entries, two contain hand, and only one of those has the workspace type.
        // The test expects that one alone, so Handbook (no type) and Chess club (no match) must
        // both be left out.
        backend.search.add("Handbook", "How we work")
        backend.search.add("Handball club", "Thursdays", type = "workspace")
        backend.search.add("Chess club", "Mondays", type = "workspace")

        // As the communities list's search opens SearchActivity (CommunitySearch): the communities domain.
        val viewModel = SearchViewModel(Dispatchers.Unconfined, LaunchpadRepository(api), errors,
            TranslationRepository(context, db.itemDao2(), api), SavedStateHandle(mapOf("searchDomain" to SearchDomain.COMMUNITY)))
        var results: PagedList<Any>? = null
        // observeForever keeps the LiveData active without a lifecycle. lastResults keeps the
        // latest list for await's failure message.
        viewModel.results.observeForever { results = it; lastResults = it }
        // Runs the work posted on the main looper so the view model settles before the search
        // starts.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.doSearch("hand")
        // takeIf keeps the polling going past an empty first list, since any non-null value would
        // end await.
        assertEquals(listOf("Handball club"), await {
            results?.snapshot()?.filterNotNull()?.map { ((it as SearchableItem).item as Community).displayName }?.takeIf { it.isNotEmpty() }
        })
    }

    private var lastResults: PagedList<Any>? = null

    private fun names(list: PagedList<Any>?): List<String?>? =
        list?.snapshot()?.filterNotNull()?.map { ((it as SearchableItem).item as Page).displayName }

    /** Runs the main looper (its clock too: the term is debounced) until [value] gives something; the loads answer on other threads. */
    private fun <T> await(value: () -> T?): T {
        // Polls for up to 60 s. Each round advances the main looper's clock by 50 ms so the
        // debounce fires, checks value, then sleeps 20 ms of real time so the network threads can
        // answer.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s; the results: ${names(lastResults)}")
    }

    private companion object {
        const val DOMAIN = "search.test"
        /**
         * getByName on a numeric address parses it without a DNS lookup.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.15.1")
    }

    /**
     * Discards every log, exception and failed path that the token interceptor reports.
     */
    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    /** The token is never refreshed here, so the session mirror is never written. */
    private object NoStore : SharedDataStore {
        /**
         * Each method does nothing or returns a fixed answer: DOMAIN, null tokens, cookies and
         * user id, api context true, and an empty dashboard order.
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
