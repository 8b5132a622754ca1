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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** Liking a post from the timeline list (its row's like tap) with reactions on: the stand-in gets the user's LIKE reaction. */
@RunWith(RobolectricTestRunner::class)
class TimelineReactionTest {

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private val memory = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        memory.close()
        backend.shutdown()
    }

    @Test
    fun aRowsLikeTapSendsTheLikeReaction() {
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        val api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs,
            TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        val bob = backend.addUser("bob@example.com", "secret")
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)
        // What the app's settings sync stores: the LIKE permission and the reactions feature.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("LIKE"))
        prefs.preferences.getBoolean("social_reactions", false).set(true)
        val post = backend.timeline.add(bob, "Lunch at noon", listOf(user.id))

        val flags = FeatureFlags(prefs)
        val store = memory.timelineItemStore()
        val dispatcher = Dispatchers.IO
        val tracker = AnalyticsTracker(prefs, flags, dispatcher, MixpanelClient(context, null))
        val viewModel = TimelineViewModel(
            TimelineActions(api, errors, prefs, store, EventRepository(api, prefs, memory, errors), TranslationRepository(api, prefs), flags),
            flags, errors, ContactRepository(api),
            analytics.AnalyticsTracker(dispatcher, database, prefs, errors, api, JwtTokenProvider(api, prefs)),
            store, prefs, dispatcher,
            LikeRepository(dispatcher, memory, database, api, store, errors, flags),
            SubscriptionManager(WebSocketServiceConnection(context, prefs)), FeedLiveData(), context.resources,
            analytics.TranslationRepository(context, database.itemDao2(), api), SavedStateHandle(), tracker,
            ReactionManager(api, prefs, dispatcher, flags, memory, tracker), WelcomeMessageTranslationHelper(),
        )

        // The list that the timeline screen shows: the view model loads the stand-in's posts on start.
        var rows: PagedList<TimelineUIListItem>? = null
        viewModel.timelineItems.observeForever { rows = it }
        val row = await { rows?.firstOrNull() }!!
        assertEquals(post.id, row.timelineItem.itemId)

        viewModel.likeTimelineItem(timelineItem = row)
        assertEquals("LIKE", await { backend.timeline.reactions[post.id]?.get(user.id) })
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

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

    private companion object {
        const val DOMAIN = "timeline.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.31")
    }
}
