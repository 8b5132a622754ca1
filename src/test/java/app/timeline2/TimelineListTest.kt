/*
 * Builds TimelineViewModel by hand from real repositories, two in-memory Room databases and a
 * Retrofit client aimed over TLS at a BackendServer, then checks a like, a details load, a poll
 * vote and a failed refresh against that server's state. @Before starts the server, signs a user
 * in with an auth code, stores permissions and features on both sides, and has a colleague post to
 * the user; @After closes both databases and shuts the server down. JUnit makes a new instance per
 * test, so every test gets its own server, databases and view model. Each test observes
 * timelineItems and polls with await, which idles the main looper while IO-dispatcher work
 * finishes.
 */
package app.timeline2

import analytics.FeedLiveData
import analytics.LikeRepository
import analytics.MixpanelClient
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import app.comments.CommentRepository
import app.content2.FeedRepository
import app.lifecycle2.UrlResolver
import app.sync.StompConnectionProvider
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailState
import app.timeline.details.TimelineDetailsViewModel
import ua.naiksoftware.stomp.StompClient
import app.content.ContactRepository
import app.content2.TimelineActions
import app.deeplink.FeatureFlags
import app.di.WebSocketServiceConnection
import app.events.EventRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.WelcomeMessageTranslationHelper
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository2.JwtTokenProvider
import app.repository2.ReactionManager
import app.repository2.TranslationRepository
import app.sync.SubscriptionManager
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import crash.CrashProxy
import feature.error.ErrorViewModel
import model.response.DashboardOrderResponseItem
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The timeline list against the server stand-in: a row liked (its like tap, reactions on), a row's details opened. */
@RunWith(RobolectricTestRunner::class)
class TimelineListTest {

    /**
     * ignoreUnknownKeys lets responses carry fields the models lack; coerceInputValues turns a
     * null for a non-null field with a default, or an unknown enum value, into that default.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Main-thread queries are allowed because the tests read the store from the test thread, as
     * countItems inside runBlocking does.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private val memory = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        memory.close()
        backend.shutdown()
    }

    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel
    private lateinit var user: BackendServer.User
    private lateinit var post: server.TimelineStore.Post
    private lateinit var viewModel: TimelineViewModel
    private lateinit var tracker: AnalyticsTracker
    private val dispatcher = Dispatchers.IO

    /** Signs in against the stand-in, where a colleague posted to the user, and opens the user's timeline list. */
    @Before
    fun openTheTimeline() {
        // Listening on port 443 at ADDRESS lets plain https URLs for DOMAIN reach the server
        // without a port.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        // Only the server's certificate is trusted, so the TLS handshake for DOMAIN succeeds
        // without the platform trust store.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // DOMAIN resolves to ADDRESS with no lookup; any other host name goes to the
                // system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // Both APIs share this builder and differ only in the client passed in.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // onboardApi uses the base client without TokenRefreshInterceptor; the TokenRefresher
        // below is handed this instance.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        // newBuilder() keeps the TLS, DNS and host interceptor of base and adds
        // TokenRefreshInterceptor after them, with a refresher that runs on Dispatchers.Unconfined
        // and writes through NoStore.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs,
            TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        user = backend.addUser("ada@example.com", "secret")
        val bob = backend.addUser("bob@example.com", "secret")
        // The server issues an auth code for user, the authorization_code login exchanges it, and
        // the token is stored before any api call is made; runBlocking waits for the suspend call.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setUserId(user.id)
        // These set what the server reports; they leave prefs alone, which is why the same values
        // are written into prefs below.
        backend.globalPermissions[user.id] = listOf("LIKE")
        backend.features["social_reactions"] = true
        prefs.setLoggedIn(true)
        // What the app's settings sync stores: the LIKE permission and the reactions feature.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("LIKE"))
        prefs.preferences.getBoolean("social_reactions", false).set(true)
        // The only post at setup, so the first row of the list is expected to be this post, as the
        // like test checks.
        post = backend.timeline.add(bob, "Lunch at noon", listOf(user.id))

        // One FeatureFlags and one memory store are shared by the actions, the like repository and
        // the view model, so what one path stores the list reads.
        val flags = FeatureFlags(prefs)
        val store = memory.timelineItemStore()
        tracker = AnalyticsTracker(prefs, flags, dispatcher, MixpanelClient(context, null))
        // The arguments are positional and must follow TimelineViewModel's constructor;
        // analytics.AnalyticsTracker and tracker are two different classes.
        viewModel = TimelineViewModel(
            TimelineActions(api, errors, prefs, store, EventRepository(api, prefs, memory, errors), TranslationRepository(api, prefs), flags),
            flags, errors, ContactRepository(api, database.contactDao3()),
            analytics.AnalyticsTracker(dispatcher, database, prefs, errors, api, JwtTokenProvider(api, prefs)),
            store, prefs, dispatcher,
            LikeRepository(dispatcher, memory, database, api, store, errors, flags),
            SubscriptionManager(WebSocketServiceConnection(context, prefs)), FeedLiveData(), context.resources,
            analytics.TranslationRepository(context, database.itemDao2(), api), SavedStateHandle(), tracker,
            ReactionManager(api, prefs, dispatcher, flags, memory, tracker), WelcomeMessageTranslationHelper(context.resources),
        )
    }

    /** The list that the timeline screen shows: the view model loads the stand-in's posts on start. */
    private fun firstRow(): TimelineUIListItem {
        // Each call adds another observer; rows stays local to this call.
        var rows: PagedList<TimelineUIListItem>? = null
        viewModel.timelineItems.observeForever { rows = it }
        // After 60 s without a row, await returns null and the !! throws.
        return await { rows?.firstOrNull() }!!
    }

    @Test
    fun aRowsLikeTapSendsTheLikeReaction() {
        val row = firstRow()
        assertEquals(post.id, row.timelineItem.itemId)

        viewModel.likeTimelineItem(timelineItem = row)
        // The server keeps reactions by post id, then by user id.
        assertEquals("LIKE", await { backend.timeline.reactions[post.id]?.get(user.id) })
    }

    @Test
    fun aRowsDetailsLoadTheItem() {
        val row = firstRow()
        val flags = FeatureFlags(prefs)
        val store = memory.timelineItemStore()
        // The arguments that the row's tap hands the details screen (ActivityNavigator.openTimelineItem).
        val arguments = SavedStateHandle(mapOf("timelineItemId" to row.timelineItem.itemId, "isStory" to false))
        // Built by hand, so the order must follow TimelineDetailsViewModel's constructor;
        // CommentRepository and the contacts ContactRepository get their dependencies by property
        // assignment.
        val details = TimelineDetailsViewModel(
            TimelineActions(api, errors, prefs, store, EventRepository(api, prefs, memory, errors), TranslationRepository(api, prefs), flags),
            prefs, errors, dispatcher, flags,
            CommentRepository().apply { apiInterface = api; errorHandler = errors; sharedPrefsStorage = prefs },
            LikeRepository(dispatcher, memory, database, api, store, errors, flags),
            app.contacts.ContactRepository().apply { database = this@TimelineListTest.database; sharedPrefsStorage = prefs; coyoApiInterface = api; errorHandler = errors },
            analytics.AnalyticsTracker(dispatcher, database, prefs, errors, api, JwtTokenProvider(api, prefs)),
            store, tracker, SubscriptionManager(WebSocketServiceConnection(context, prefs)),
            FeedRepository(UrlResolver(context, prefs), dispatcher, OkHttpClient(), api),
            ReactionManager(api, prefs, dispatcher, flags, memory, tracker),
            analytics.TranslationRepository(context, database.itemDao2(), api), arguments, context.resources,
            StompClient(StompConnectionProvider("wss://$DOMAIN/ws", emptyMap(), OkHttpClient(), json)),
        )
        var shown: String? = null
        details.timelineItemLiveData.observeForever { shown = it?.timelineItem?.data?.message }

        details.fetchTimelineItem()
        // await returns the first non-null state, so any other state reached before Data fails
        // this check.
        assertEquals(TimelineDetailState.Data, await { details.errorState.value })
        assertEquals("Lunch at noon", await { shown })
    }

    @Test
    fun aVoteInAPollIsCountedAndItsRowShowsTheResult() {
        // Bob was added in @Before; getValue throws if he is missing.
        val bob = backend.users.getValue("bob@example.com")
        // The view model's own first load has ended; the poll comes after it, with the list's pull to refresh.
        firstRow()
        // Added only after the first load ended, so only the refresh below can bring the poll into
        // the list.
        val poll = backend.timeline.add(bob, "Where do we eat?", listOf(user.id), options = listOf("Pizza", "Sushi"))
        var rows: PagedList<TimelineUIListItem>? = null
        viewModel.timelineItems.observeForever { rows = it }
        viewModel.loadTimeline(isRefresh = true)
        // Matched by id rather than position, since the list then holds both the poll and the
        // setup post.
        val row = await { rows?.firstOrNull { it.timelineItem.itemId == poll.id } }!!
        assertEquals(listOf("Pizza", "Sushi"), row.timelineItem.payload?.options?.map { it?.answer })

        // As the poll's option tap in the item's details does (ItemActionContinuation).
        runBlocking { viewModel.timelineInteractor.submitPoll(row.timelineItem, 1) }

        // Checked straight after runBlocking returns, so submitPoll has reached the server by
        // then; index 1 is "Sushi".
        assertEquals(1, poll.votes[user.id])
        val voted = await {
            rows?.firstOrNull { it.timelineItem.itemId == poll.id }?.timelineItem?.payload?.pollData?.takeIf { it.currentUserIndex != null }
        }!!
        assertEquals(1, voted.currentUserIndex)
        // Answers are keyed by option index as a string: no vote for "Pizza" and the user's single
        // vote for "Sushi".
        assertEquals(mapOf("0" to 0, "1" to 1), voted.answers)
    }

    @Test
    fun aRefreshThatTheServerFailsKeepsTheStoredRows() {
        firstRow()
        // The view model's own first load has ended; then the server fails the timeline's page on the list's pull to refresh.
        await { viewModel.refreshing.value?.takeIf { !it } }
        // The original dispatcher is kept so that every request other than the timeline page is
        // still served.
        val serve = backend.server.dispatcher
        val failed = AtomicBoolean(false)
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "GET" && request.requestUrl?.encodedPath?.endsWith("/web/timeline-items") == true) {
                    failed.set(true)
                    MockResponse().setResponseCode(503)
                } else serve.dispatch(request)
        }
        viewModel.loadTimeline(isRefresh = true)
        // Requiring failed as well as refreshing false stops await from returning on the false
        // left from the earlier load.
        await { viewModel.refreshing.value?.takeIf { failed.get() && !it } }!!
        // The setup post stays the one stored item for senderId after the refresh failed.
        assertEquals(1, runBlocking { memory.timelineItemStore().countItems(viewModel.senderId) })
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idle() runs every queued main-looper task so LiveData posts are delivered before
            // value is read; after 60 s one last read is returned, possibly null.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    /**
     * Does nothing with logs, exceptions or failed paths, so TokenRefreshInterceptor can be built
     * without a crash reporter.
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
         * getDomain answers DOMAIN; the other reads answer empty or null.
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

    private companion object {
        const val DOMAIN = "timeline.test"
        /**
         * A literal address, so getByName parses it and does no DNS lookup.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.31")
    }
}
