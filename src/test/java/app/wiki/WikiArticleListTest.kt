/*
 * Builds the wiki article screen's view model by hand, without the app's dependency graph, and
 * runs it against a local BackendServer. setUp starts the server, points the preferences at its
 * domain, builds an OkHttp client that trusts the server's certificate and resolves that domain to
 * a loopback address, logs a user in through the auth-code endpoint and stores the token. Each
 * test adds articles on the server and calls articleScreen for a fresh view model, then waits on
 * its LiveData. The tests cover paging of sub-articles and an article that belongs to another
 * sender and app. tearDown closes both in-memory databases and shuts the server down.
 */
package app.wiki

import analytics.LikeRepository
import analytics.MixpanelClient
import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.comments.CommentRepository
import app.content2.AppRepository
import app.content2.PageRepository
import app.data.ContactRepository
import app.deeplink.FeatureFlags
import app.events.EventRepository
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository2.JwtTokenProvider
import app.repository2.ReactionManager
import app.repository2.WidgetRepository
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.AppResponse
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/**
 * The wiki app's article screen (WikiDetailFragment's view model): an article lists its sub-articles ten a
 * page from the server stand-in, and a listed article, opened as WikiAppActivity opens it, loads.
 */
@RunWith(RobolectricTestRunner::class)
class WikiArticleListTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * ignoreUnknownKeys skips extra response fields, coerceInputValues turns nulls or unknown enum
     * values into the property's default, and isLenient accepts loosely quoted input.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own pair of databases.
     */
    private val backend = BackendServer(DOMAIN)
    /**
     * Main-thread queries are allowed because repositories on Dispatchers.Unconfined run their
     * database calls on whichever thread calls them, including the test thread.
     */
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * These depend on the running server and its certificate, so setUp assigns them.
     */
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel

    @Before
    fun setUp() {
        // Listening on 443 lets https URLs for DOMAIN reach the server without an explicit port.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Switches the stored api_context preference from its default of "web" to "api" before any
        // client is built.
        prefs.preferences.getString("api_context", "web").set("api")
        // Only the server's own certificate is trusted, so the TLS handshake with it succeeds.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is resolved to ADDRESS; every other host name goes to the system
                // resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // A single Retrofit factory serves both clients, each parsing with the lenient Json above.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // The onboard API uses the base client without token refresh, since it serves the login
        // itself.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // newBuilder keeps the base client's TLS setup, DNS and host interceptor, and adds token
        // refresh only for the main API.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // The login exchanges an auth code that the backend issues for this user; body!! fails
        // setUp if the response has no body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        memoryDb.close()
        db.close()
        backend.shutdown()
    }

    @Test
    fun anArticleListsItsSubArticlesTenAPageAndOneOfThemOpens() {
        val handbook = backend.wiki.add("s1", "app1", "Handbook", "How we work", "ada")
        val titles = (1..12).map { "Chapter $it" }
        titles.forEach { backend.wiki.add("s1", "app1", it, "Text of $it", "ada", parentId = handbook.id) }

        val screen = articleScreen(handbook.id)
        screen.loadArticle(0)
        // The first page holds the first ten chapters, in the order they were added.
        assertEquals(titles.take(10), await { screen.subArticles.value }.reactions.map { it.title })
        // After page 0 two chapters remain, so the repository is not yet closed; after page 1 it
        // is.
        assertFalse(screen.wikiAppRepository.isClosed)
        // Clearing the value makes the next await wait for page 1 instead of returning page 0 at
        // once.
        screen.subArticles.value = null
        screen.loadArticle(1)
        assertEquals(titles.drop(10), await { screen.subArticles.value }.reactions.map { it.title })
        assertTrue(screen.wikiAppRepository.isClosed)

        // A listed article opens in a screen of its own, with its id as WikiAppActivity passes it.
        val chapter = backend.wiki.articles.first { it.title == "Chapter 3" }
        // A second view model whose saved state carries the chapter's id with the same sender and
        // app ids.
        val opened = articleScreen(chapter.id)
        // An active observer is needed for LiveData that computes only while observed; the empty
        // one keeps it active.
        opened.wikiAppLiveData.observeForever { }
        // The LiveData holds a wrapper, and its inner value is the article.
        assertEquals("Chapter 3", await { opened.wikiAppLiveData.value?.value }.title)
    }

    @Test
    fun anArticleThatMovedToAnotherAppOpensThereAndTheScreenFollowsIt() {
        // The article sits under sender s2 and app app2, while articleScreen's saved state says s1
        // and app1.
        val moved = backend.wiki.add("s2", "app2", "Moved handbook", "How we work", "ada")

        val opened = articleScreen(moved.id)
        val shown = opened.wikiAppLiveData
        shown.observeForever { }
        assertEquals("Moved handbook", await { shown.value?.value }.title)
        // The wait ends once the app id becomes app2; the equality then also checks that the
        // sender id followed to s2.
        assertEquals("s2" to "app2", await {
            (opened.senderIdState.value to opened.wikiAppIdState.value).takeIf { it.second == "app2" }
        })
    }

    @Test
    fun anArticleThatMovedToAnotherAppShowsTheNameOfThatApp() {
        // The app's generated id becomes the article's app id, so the screen can look that app up
        // by it.
        val wiki = backend.senderApps.add("s2", "wiki", "Moved wiki")
        val moved = backend.wiki.add("s2", wiki.id, "Moved handbook", "How we work", "ada")

        val opened = articleScreen(moved.id)
        // As WikiDetailFragment observes the app whose name it shows above the article, from the screen's start.
        val shown = opened.appsLiveData
        shown.observeForever { }
        // A value that is not an AppResponse fails with a ClassCastException rather than a null
        // name.
        assertEquals("Moved wiki", await { (shown.value?.value as AppResponse?)?.displayName })
    }

    /** The article screen's view model, with the services the app builds it from and the ids of the opened article. */
    private fun articleScreen(articleId: String): WikiAppViewModel {
        // Unconfined runs each coroutine on the calling thread until its first suspension, so
        // loads start inside the call that triggers them.
        val ctx = Dispatchers.Unconfined
        val flags = FeatureFlags(prefs)
        val translations = TranslationRepository(context, db.itemDao2(), api)
        val mixpanel = app.lifecycle2.AnalyticsTracker(prefs, flags, ctx, MixpanelClient(context, null))
        // Every repository shares the same two databases, API, preferences, error model and flags;
        // only the saved state's article id changes between calls.
        return WikiAppViewModel(
            prefs,
            WikiAppRepository(api, memoryDb, prefs, CommentRepository(), ctx, errors, flags, json),
            EventRepository(api, prefs, memoryDb, errors),
            AppRepository(api, memoryDb.pageDao(), memoryDb.communityDao(), errors, ctx, memoryDb.appResponseDao()),
            LikeRepository(ctx, memoryDb, db, api, memoryDb.commentCountStore(), errors, flags),
            PageRepository(api, prefs, errors, memoryDb.pageDao(), memoryDb.appResponseDao(), ctx),
            ContactRepository(api, memoryDb.communityDao()),
            analytics.AnalyticsTracker(ctx, db, prefs, errors, api, JwtTokenProvider(api, prefs)),
            ctx, flags, errors, mixpanel, translations,
            WidgetRepository(api, errors, memoryDb.pageWidgetDao(), memoryDb.latestBlogArticleDao(), memoryDb.recordDaoImpl(),
                memoryDb.wikiArticleWidgetDao(), memoryDb.settingsDao(), ctx, db.contactDao3(), translations,
                memoryDb.fileDetailsDao(), memoryDb.pollAnswerDao(), memoryDb.channelItemDao2()),
            ReactionManager(api, prefs, ctx, flags, memoryDb, mixpanel),
            SavedStateHandle(mapOf("senderId" to "s1", "wikiAppId" to "app1", "wikiAppClickedWikiId" to articleId))
        )
    }

    /** Runs the main looper until [value] gives something (the loads answer on OkHttp's threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Lets main-looper work such as posted LiveData values run before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing loaded")
    }

    private companion object {
        /**
         * The same domain serves the preferences, the DNS override, the server and
         * NoStore.getDomain.
         */
        const val DOMAIN = "wikilist.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.62")
    }

    /**
     * Drops every log line, exception and failed path that the token interceptor reports.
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
         * Every getter returns null or empty except the domain; clearSession reports success.
         */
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
