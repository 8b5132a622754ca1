/*
 * Builds the dashboard's view model by hand over real repositories, a Retrofit and OkHttp stack,
 * and two in-memory Room databases, all talking HTTPS to a BackendServer bound to a loopback
 * address. setUp starts that server, points the preferences at its domain, builds a client that
 * trusts the server's certificate and resolves the domain to that address, and then logs in
 * through the onboarding API's auth-code exchange to store an access token. tearDown closes both
 * databases and shuts the server down. Each test seeds the server, asks the view model to load
 * sections, and polls its state with await, which idles the main looper between checks.
 */
package dashboard

import analytics.MixpanelClient
import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.contacts.ContactRepository
import app.content2.BlogArticleSource
import app.content2.FeedRepository
import app.content2.PageRepository
import app.content2.TimeOffRepository
import app.deeplink.FeatureFlags
import app.events.EventRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.GreetingProvider
import app.lifecycle2.UrlResolver
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository.LaunchpadRepository
import app.repository2.WidgetRepository
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.BackendVersion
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
 * The stories pinned to the top of the feed, as the dashboard shows them (its "recent content" row): loaded
 * through its view model from the server stand-in, each with the user or page that published it.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedStoriesTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Lenient parsing: fields the models lack are ignored, and values that do not fit a property
     * fall back to its default instead of failing the load.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * These are instance fields, and JUnit makes a new instance for each test, so every test gets
     * its own server and empty databases.
     */
    private val backend = BackendServer(DOMAIN)
    /**
     * allowMainThreadQueries lets the DAOs run on the test's thread without Room's main-thread
     * check throwing.
     */
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        // The server listens on port 443, the default for https URLs that name no port.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        // The client trusts only the server's own certificate; it has no system roots.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // DOMAIN is not a resolvable name, so the client maps it to ADDRESS itself and
                // passes every other host to the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // Both APIs share this builder, so they decode with the same lenient json and the same
        // fixed base URL; only the client differs.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // The onboarding API uses the base client without the token-refresh interceptor, since it
        // makes the login call and is handed to the refresher.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        // With Dispatchers.Unconfined the refresher's coroutines start on the calling thread
        // instead of a background pool.
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // newBuilder copies the base client's TLS, DNS and host interceptor, then adds token
        // refresh on top for the main API.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        user = backend.addUser("ada@example.com", "secret")
        // The server issues an auth code for the user, and the code is exchanged for a token. The
        // !! fails setUp if the response has no body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        backend.features["stories_app"] = true
        prefs.setLoggedIn(true)
        prefs.backendVersion = BackendVersion(30)
    }

    @After
    fun tearDown() {
        memoryDb.close()
        db.close()
        backend.shutdown()
    }

    @Test
    fun thePinnedStoriesShowWithTheirPublishersAtTheTopOfTheDashboard() {
        // Registers the page's name so that the story published by "page-1" can show "Handbook" as
        // its publisher.
        backend.pages["page-1"] = "Handbook"
        // The stories are pinned in this order, and the assertions below expect the same order
        // back.
        backend.pinnedStories.add(BackendServer.Story("s1", "Welcome aboard", user.id, "USER"))
        backend.pinnedStories.add(BackendServer.Story("s2", "House rules", "page-1", "PAGE"))
        prefs.preferences.getBoolean("engage_stories_enabled", false).set(true)

        val viewModel = dashboard()
        viewModel.loadSections(listOf(DashboardOrderResponseItem("recent-content"), DashboardOrderResponseItem("news")))

        // await returns the first non-empty uiModel. The cast throws if any item is of another
        // model type.
        val stories = await { viewModel.trendingState.value.uiModel?.takeIf { it.isNotEmpty() } }.map { it as FeaturedPostContentUiModel }
        assertEquals(listOf("s1", "s2"), stories.map { it.id })
        assertEquals(listOf("Welcome aboard", "House rules"), stories.map { it.title })
        // Each story's publisher resolves by its kind: "USER" to the user's name, "PAGE" to the
        // page name registered above.
        assertEquals(listOf("ada", "Handbook"), stories.map { it.senderName })
    }

    @Test
    fun withNoPinnedStoryTheNewsSectionIsLeftOut() {
        // No story is pinned at the server, so the "news" section has nothing to show.
        prefs.preferences.getBoolean("engage_stories_enabled", false).set(true)

        val viewModel = dashboard()
        viewModel.loadSections(listOf(DashboardOrderResponseItem("recent-content"), DashboardOrderResponseItem("news")))

        // await keeps polling while the list is empty or still holds "news". The equality then
        // proves that "recent-content" is the only section left.
        assertEquals(listOf("recent-content"), await {
            viewModel.dashboardSections.value.map { it.name }.takeIf { it.isNotEmpty() && "news" !in it }
        })
    }

    /** The dashboard's view model over the services the app builds it from. */
    private fun dashboard(): DashboardViewModel {
        // Every repository gets Unconfined, so their coroutines run on whichever thread resumes
        // them, not on a scheduler the test would have to drain.
        val ctx = Dispatchers.Unconfined
        val flags = FeatureFlags(prefs)
        val translations = TranslationRepository(context, db.itemDao2(), api)
        val commentables = EventRepository(api, prefs, memoryDb, errors)
        // ContactRepository takes its dependencies through properties instead of its constructor.
        val contacts = ContactRepository().apply {
            database = db
            sharedPrefsStorage = prefs
            coyoApiInterface = api
            errorHandler = errors
        }
        // This is the app.repository2 TranslationRepository, a different class from the analytics
        // one built above.
        val jit = app.repository2.TranslationRepository(api, prefs)
        val widgets = WidgetRepository(api, errors, memoryDb.pageWidgetDao(), memoryDb.latestBlogArticleDao(), memoryDb.recordDaoImpl(),
            memoryDb.wikiArticleWidgetDao(), memoryDb.settingsDao(), ctx, db.contactDao3(), translations,
            memoryDb.fileDetailsDao(), memoryDb.pollAnswerDao(), memoryDb.channelItemDao2())
        // The arguments are positional, so their order must match the constructor; the contact
        // repository fills two slots.
        return DashboardViewModel(
            contacts,
            PageRepository(api, prefs, errors, memoryDb.pageDao(), memoryDb.appResponseDao(), ctx),
            BlogArticleSource(api, errors, prefs, memoryDb.newsDaoImpl(), memoryDb.messageDao2(), commentables, ctx, jit, flags, widgets),
            commentables,
            flags,
            contacts,
            prefs,
            FeedRepository(UrlResolver(context, prefs), ctx, OkHttpClient(), api),
            AnalyticsTracker(prefs, flags, ctx, MixpanelClient(context, null)),
            LaunchpadRepository(api),
            translations,
            TimeOffRepository(api, 0),
            context.resources,
            GreetingProvider(context.resources),
        )
    }

    /** Runs the main looper until [value] gives something (the sections load on the IO dispatcher). */
    private fun <T> await(value: () -> T?): T {
        // Gives up after 60 seconds and checks again every 20 ms, idling the main looper first so
        // posted results reach the state.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing loaded")
    }

    private companion object {
        const val DOMAIN = "stories.test"
        /**
         * getByName on an IP literal parses it without any lookup.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.15.5")
    }

    /**
     * Discards every crash report the token-refresh interceptor makes.
     */
    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    /** The token is never refreshed here, so the session mirror is never written. */
    private object NoStore : SharedDataStore {
        /**
         * Accepts a session save and drops it.
         */
        override suspend fun saveSession(domain: String, accessToken: String?, csrfToken: String?,
                                         cookies: List<String>, userId: String?, isApiContext: Boolean) {}
        override suspend fun getDomain() = DOMAIN
        override suspend fun getAccessToken(): String? = null
        override suspend fun getCsrfToken(): String? = null
        override suspend fun getCookies(): List<String>? = null
        override suspend fun clearSession() = true
        override suspend fun isApiContext() = true
        /**
         * Hands back an empty saved order; the tests pass their sections to loadSections directly.
         */
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId(): String? = null
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) {}
    }
}
