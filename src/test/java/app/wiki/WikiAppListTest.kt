/*
 * Builds the wiki list's view model by hand against a local BackendServer and checks its paging.
 * Twelve top-level articles of one app arrive ten at a time in insertion order; a child article
 * and another app's article are not listed. A server error on the first page yields an empty list.
 * setUp derives two Retrofit APIs from one OkHttp client that trusts only the server's certificate
 * and maps DOMAIN to a loopback address. The onboarding API is used once to trade an issued auth
 * code for an access token. The main API adds TokenRefreshInterceptor on top. Both Room databases
 * live in memory and are closed, together with the server, after each test. Results arrive on
 * other threads and are read through await.
 */
package app.wiki

import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.comments.CommentRepository
import app.deeplink.FeatureFlags
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The wiki app's article list (WikiFragment's WikiViewModel): the app's top-level articles from the server stand-in, ten a page. */
@RunWith(RobolectricTestRunner::class)
class WikiAppListTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    /**
     * In memory, so no data is carried between tests; allowMainThreadQueries turns off Room's
     * main-thread check for calls made from the test thread.
     */
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    /**
     * Shared by the token interceptor and the repository, so both report errors to one place.
     */
    private lateinit var errors: ErrorViewModel

    @Before
    fun setUp() {
        // Port 443 matches the https base URL's default port; ADDRESS is where the DNS override
        // below points DOMAIN.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Written before any client is built, so every request made in the test already sees it.
        prefs.preferences.getString("api_context", "web").set("api")
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // No call adapter factory is added, so only suspend and Call methods can be used;
        // authCodeLogin below is called as a suspend function.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // Built on the base client without the token interceptor, so the login request does not
        // pass through token refresh.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        // Dispatchers.Unconfined starts a refresh on the calling thread instead of a pool; NoStore
        // ignores anything the refresher saves.
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // newBuilder keeps the TLS, DNS and host settings of the base client and appends
        // TokenRefreshInterceptor after HostOverrideInterceptor.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // runBlocking waits for the login. body()!! fails the setup at once if the server returns
        // no body, rather than leaving the token unset.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        // The token and the logged-in flag are both set before any test builds a repository.
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        memoryDb.close()
        db.close()
        backend.shutdown()
    }

    @Test
    fun theWikiAppListsItsTopArticlesTenAPageInTheirOrder() {
        val titles = (1..12).map { "Topic $it" }
        // Added in order, so "Topic 1" is the first article and each page is expected in insertion
        // order.
        titles.forEach { backend.wiki.add("s1", "app1", it, "", "ada") }
        // A child of "Topic 1" in the same app; the top-level list must leave it out, which keeps
        // the expected count at 12.
        backend.wiki.add("s1", "app1", "A chapter", "", "ada", parentId = backend.wiki.articles.first().id)
        // Same sender, different app, so it must not be listed for "app1".
        backend.wiki.add("s1", "app2", "Another app's topic", "", "ada")

        // As WikiAppActivity opens the app's list (WikiFragment): its sender and app ids, the paged list observed.
        val viewModel = WikiViewModel(WikiAppRepository(api, memoryDb, prefs, CommentRepository(), Dispatchers.IO, errors,
            FeatureFlags(prefs), json), repository.EventRepository(), Dispatchers.IO, TranslationRepository(context, db.itemDao2(), api),
            SavedStateHandle(mapOf("senderId" to "s1", "appId" to "app1")))
        // Written by the observer on the main thread and read by await after each idle.
        var shown: PagedList<WikiArticle>? = null
        viewModel.pagedList.observeForever { shown = it }

        // The first page holds ten: "Topic 1" to "Topic 10".
        assertEquals(titles.take(10), await { shown?.takeIf { it.size == 10 } }.map { it.title })
        // Touching index 9, the last item loaded, makes the PagedList request the next page, which
        // brings "Topic 11" and "Topic 12" to make 12.
        shown!!.loadAround(9)
        assertEquals(titles, await { shown?.takeIf { it.size == 12 } }.map { it.title })
    }

    @Test
    fun aServerErrorOnTheFirstPageEndsTheLoadWithAnEmptyList() {
        backend.wiki.add("s1", "app1", "Topic 1", "", "ada")
        // The server fails the app's article list with an internal error.
        val serve = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath?.contains("/wiki/articles/children") == true) MockResponse().setResponseCode(500)
                else serve.dispatch(request)
        }

        val viewModel = WikiViewModel(WikiAppRepository(api, memoryDb, prefs, CommentRepository(), Dispatchers.IO, errors,
            FeatureFlags(prefs), json), repository.EventRepository(), Dispatchers.IO, TranslationRepository(context, db.itemDao2(), api),
            SavedStateHandle(mapOf("senderId" to "s1", "appId" to "app1")))
        // Keeps every list the observer receives, not just the last, so the test can check the
        // second one.
        val shown = mutableListOf<PagedList<WikiArticle>>()
        viewModel.pagedList.observeForever { shown += it }

        // The first list is the empty one shown while the first page loads; the load's own list follows, empty.
        assertEquals(0, await { shown.getOrNull(1) }.size)
    }

    /** Runs the main looper until [value] gives something (the loads answer on OkHttp's threads). */
    private fun <T> await(value: () -> T?): T {
        // At most 60 s; each pass idles, polls and sleeps 20 ms, about 3,000 passes.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when nothing non-null came in time, which fails the calling test.
        throw AssertionError("nothing loaded")
    }

    private companion object {
        const val DOMAIN = "wiki-app.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.15.6")
    }

    /**
     * Hands TokenRefreshInterceptor a crash reporter that records nothing.
     */
    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    /** The token is never refreshed here, so the session mirror is never written. */
    private object NoStore : SharedDataStore {
        override suspend fun saveSession(domain: String, accessToken: String?, csrfToken: String?,
                                         cookies: List<String>, userId: String?, isApiContext: Boolean) {}
        /**
         * The only member that reports a value from this class, DOMAIN; the token, CSRF, cookie
         * and user getters all return null.
         */
        override suspend fun getDomain() = DOMAIN
        override suspend fun getAccessToken(): String? = null
        override suspend fun getCsrfToken(): String? = null
        override suspend fun getCookies(): List<String>? = null
        /**
         * Reports the clear as successful without doing anything.
         */
        override suspend fun clearSession() = true
        override suspend fun isApiContext() = true
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId(): String? = null
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) {}
    }
}
