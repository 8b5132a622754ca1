/*
 * Checks the paged news feed against a local HTTPS BackendServer. setUp starts the server, points
 * the app's preferences at its domain and builds two Retrofit clients on one OkHttp base: a plain
 * one for login, and one that adds TokenRefreshInterceptor. It then logs a user in, so later
 * requests carry an access token. The test builds NewsViewModel2 through newsList, observes its
 * PagedList and polls with await, which idles the main looper until loaded reports the expected
 * titles. The server and both in-memory Room databases belong to the test instance and are closed
 * in tearDown.
 */
package app.news

import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.chat.NewsItem
import app.content2.BlogArticleSource
import app.deeplink.FeatureFlags
import app.events.EventRepository
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository2.WidgetRepository
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/**
 * The news list (HomeNewsFragment's NewsViewModel2): the user's news feed from the server stand-in, newest first,
 * twelve at first and the rest once the list's end shows; one blog app's list shows only that app's articles.
 */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The Retrofit converter and AppPreferences share this config. Unknown keys in answers are
     * skipped, and with coerceInputValues a null for a non-null field that has a default falls
     * back to that default.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val backend = BackendServer(DOMAIN)
    /**
     * Two separate in-memory databases. memoryDb backs the news source's DAOs; db backs the
     * translation and contact DAOs.
     */
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).build()
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).build()
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel

    @Before
    fun setUp() {
        // Started before any request. 443 is the default port of the https base URL, and ADDRESS
        // is what the Dns below returns for DOMAIN.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Replaces the stored api context, whose default here is "web", with "api".
        prefs.preferences.getString("api_context", "web").set("api")
        // The client is built with the server's own certificate as its only trusted one, so the
        // TLS handshake with it succeeds.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // DOMAIN resolves to ADDRESS without a real DNS lookup; any other host goes to the
                // system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // Both APIs share this base URL. Its host is not DOMAIN, so reaching the server depends on
        // HostOverrideInterceptor and the domain stored in prefs above.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // Built on the base client only, so it has no TokenRefreshInterceptor. The login below and
        // the refresher use it.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        // Dispatchers.Unconfined runs the refresher's coroutines on the calling thread until their
        // first suspension.
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // newBuilder keeps the base client's trust, Dns and host interceptor, and adds the token
        // interceptor for feed calls.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // The server issues a one-time auth code for the user, and the code is exchanged for the
        // token. runBlocking waits for the suspend call, and !! fails setUp if the body is
        // missing.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        // Set only after the token is stored.
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        memoryDb.close()
        db.close()
        backend.shutdown()
    }

    @Test
    fun theFeedListsNewestFirstAndLoadsMoreAtItsEndWhileAnAppListsItsOwn() {
        // Fifteen titles, News 1 to News 15.
        val titles = (1..15).map { "News $it" }
        // Every fifth index (0, 5, 10, that is News 1, 6 and 11) goes to blog-2 and the rest to
        // blog-1, all on sender page-1. Times rise from 1000 to 15000, so newest first is this
        // list reversed.
        titles.forEachIndexed { i, title -> backend.blog.add("page-1", if (i % 5 == 0) "blog-2" else "blog-1", title, "", 1_000L * (i + 1)) }

        // As HomeNewsFragment does: the list observed, the first page loaded.
        val feed = newsList()
        // Null until the LiveData first emits. The observer runs on the main looper, which await
        // idles.
        var shown: PagedList<NewsItem>? = null
        // observeForever needs no lifecycle owner, so the list emits without a fragment.
        feed.newsPagedList.observeForever { shown = it }
        feed.refreshNews()
        // The first page holds twelve articles: News 15 down to News 4.
        assertEquals(titles.reversed().take(12), await { loaded(shown, 12) })

        // The list's end shows: the boundary callback loads the page after the stored articles.
        shown!!.loadAround(11)
        // All fifteen, News 15 down to News 1.
        assertEquals(titles.reversed(), await { loaded(shown, 15) })

        // These arguments go into the SavedStateHandle and ask for blog-2 of page-1 alone.
        val app = newsList(mapOf("loadPerApp" to true, "appId" to "blog-2", "senderId" to "page-1"))
        var appShown: PagedList<NewsItem>? = null
        app.newsPagedList.observeForever { appShown = it }
        app.refreshNews()
        // The three blog-2 articles, newest first: News 11 (11000), then News 6 and News 1.
        assertEquals(listOf("News 11", "News 6", "News 1"), await { loaded(appShown, 3) })
    }

    /** The titles [list] shows once it holds [count] articles, all loaded (the list is scrolled through). */
    private fun loaded(list: PagedList<NewsItem>?, count: Int): List<String?>? {
        // Returning null keeps await polling. Any other size means a page has not arrived yet.
        if (list?.size != count) return null
        // loadAround on every index makes the list fetch any position it has not loaded.
        for (i in 0 until count) list.loadAround(i)
        // snapshot holds null for unloaded positions, so a single null means trying again in the
        // next round.
        return list.snapshot().takeIf { items -> items.none { it == null } }?.map { it.news.title }
    }

    /** The news list's view model with the services the app's Hilt map builds it from, and the tab's arguments. */
    private fun newsList(arguments: Map<String, Any> = emptyMap()): NewsViewModel2 {
        // The repositories and the view model all share one IO dispatcher, so their work runs off
        // the main looper and has to be awaited.
        val ctx = Dispatchers.IO
        val flags = FeatureFlags(prefs)
        val translations = TranslationRepository(context, db.itemDao2(), api)
        val source = BlogArticleSource(api, errors, prefs, memoryDb.newsDaoImpl(), memoryDb.messageDao2(),
            EventRepository(api, prefs, memoryDb, errors), ctx, app.repository2.TranslationRepository(api, prefs), flags,
            WidgetRepository(api, errors, memoryDb.pageWidgetDao(), memoryDb.latestBlogArticleDao(), memoryDb.recordDaoImpl(),
                memoryDb.wikiArticleWidgetDao(), memoryDb.settingsDao(), ctx, db.contactDao3(), translations,
                memoryDb.fileDetailsDao(), memoryDb.pollAnswerDao(), memoryDb.channelItemDao2()))
        // prefs already holds the domain and token from setUp, so the source's requests reach the
        // local server signed in.
        return NewsViewModel2(source, prefs, ctx, translations, SavedStateHandle(arguments))
    }

    /** Runs the main looper until [value] gives something (the loads and the store answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Wall-clock deadline of 60 s. Each round idles the main looper, checks value, then sleeps
        // 20 ms so other threads can progress.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when value stayed null until the deadline.
        throw AssertionError("nothing came within 60 s")
    }

    private companion object {
        /**
         * Must be the host that the Dns in setUp maps to ADDRESS.
         */
        const val DOMAIN = "news.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.15.2")
    }

    /**
     * Ignores every call, so the token interceptor can report without a crash service.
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
