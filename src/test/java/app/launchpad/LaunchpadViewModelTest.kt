/*
 * Tests the launchpad view model against a BackendServer reached over real HTTPS on a loopback
 * address. setUp starts the server, signs a user in through the auth-code login, seeds two
 * categories holding three links and only then builds the view model. Neither test asks the view
 * model to load, so the data must be on the server before it is built. The tests read the view
 * model's state flows while idling Robolectric's main looper, since the loads finish on other
 * dispatchers.
 */
package app.launchpad

import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.lifecycle2.AnalyticsTracker
import analytics.MixpanelClient
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository.LaunchpadRepository
import app.serializers.LaunchpadLink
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The launchpad: its links loaded from the server stand-in, a link made a favourite, and the launchpad's labels. */
@RunWith(RobolectricTestRunner::class)
class LaunchpadViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Decoding tolerates fields the response models lack, turns nulls and unknown enum values into
     * defaults where the model has them, and accepts non-strict JSON.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var viewModel: LaunchpadViewModel

    @Before
    fun setUp() {
        // Port 443 lets the https URLs below, which carry no port, reach the server on ADDRESS.
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        // The client trusts only the server's own certificate and none of the platform's
        // authorities, so HTTPS to any other host fails the handshake.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // DOMAIN resolves to the loopback ADDRESS while requests keep DOMAIN as their host
                // name; any other name goes to the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // Both Retrofit instances share this base URL and converter and differ only in their
        // client. HostOverrideInterceptor is handed the prefs whose domain was set to DOMAIN
        // above.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        // Any refresh would persist nothing through NoStore.
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // The API client copies the base client and adds TokenRefreshInterceptor after
        // HostOverrideInterceptor; the login above uses the base client without it.
        val api = retrofit(base.newBuilder().addInterceptor(
            TokenRefreshInterceptor(prefs, refresher, NoCrashes, ErrorViewModel(ContextHolder(context, 11)))).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // The auth code issued for the user is exchanged for a token, which is stored before the
        // view model sends any launchpad request.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)

        // Two categories and three links; the flattened order expected below is l1 and l2 from
        // Tools, then l3 from HR.
        backend.launchpad.add(BackendServer.LaunchpadCategory("c1", "Tools").apply {
            links.add(BackendServer.LaunchpadLink("l1", "Wiki", "https://$DOMAIN/pages/handbook/apps/wiki/w/list/view/1"))
            links.add(BackendServer.LaunchpadLink("l2", "Search", "https://search.example"))
        })
        backend.launchpad.add(BackendServer.LaunchpadCategory("c2", "HR").apply {
            links.add(BackendServer.LaunchpadLink("l3", "Holidays", "https://$DOMAIN/home/holidays"))
        })
        val tracker = AnalyticsTracker(prefs, FeatureFlags(prefs), Dispatchers.Unconfined, MixpanelClient(context, null))
        // The view model is built last, after the login and the seeding.
        viewModel = LaunchpadViewModel(Dispatchers.Unconfined, LaunchpadRepository(api), prefs, tracker,
            TranslationRepository(context, db.itemDao2(), api))
    }

    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    @Test
    fun linksLoadWithTheirCategoriesAndAFavouriteIsSetOnTheServer() {
        // Waits for all three links; the list is flat, and each link carries its category's name,
        // in category order and then link order.
        val links = awaitLinks { it.size == 3 }
        assertEquals(listOf("Tools", "Tools", "HR"), links.map { it.categoryName })
        assertEquals(listOf(false, false, false), links.map { it.favorite })

        // Marks l3, the HR link, as a favourite and runs the call to completion before the server
        // is checked.
        runBlocking { ToggleFavoriteLinkCoroutine(true, viewModel, "l3", links[2].url).run() }

        // The server keeps one favourite set per user; single() also proves that only one such set
        // was written.
        assertEquals(setOf("l3"), backend.launchpadFavorites.values.single())
        // The view model's list picks up the change, with l3 as its only favourite.
        assertEquals("l3", awaitLinks { it.any { link -> link.favorite == true } }.single { it.favorite == true }.id)
        // Waits, with the same 60-second limit as awaitLinks, until isLoading turns false, so the
        // test ends with no load running; a null value throws.
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.isLoading.value!!) {
            check(System.currentTimeMillis() < deadline) { "still loading" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun labelsComeFromTheBundledStrings() {
        shadowOf(Looper.getMainLooper()).idle()
        awaitLinks { it.isNotEmpty() }
        // The labels are read after the links arrive and must match the app's bundled strings.
        val labels = viewModel.uiModel.value
        assertEquals(listOf("Launchpad", "See all", "My favourites"), listOf(labels.launchpad, labels.seeAll, labels.myFavourites))
    }

    /** Runs the main looper until the view model's links satisfy [condition] (they load on the IO dispatcher). */
    private fun awaitLinks(condition: (List<LaunchpadLink>) -> Boolean): List<LaunchpadLink> {
        // Polls every 20 ms for at most 60 seconds and idles the main looper each time; on timeout
        // check() fails with the current links in its message.
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition(viewModel.itemsFlow.value)) {
            check(System.currentTimeMillis() < deadline) { "links: ${viewModel.itemsFlow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.itemsFlow.value
    }

    private companion object {
        const val DOMAIN = "launchpad.test"
        /**
         * This loopback address differs from the ones the other test classes here use.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.21")
    }

    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    /** The token is never refreshed here, so the session mirror is never written. */
    private object NoStore : SharedDataStore {
        /**
         * Only getDomain returns a value, DOMAIN; every other read gives null, an empty list or
         * true, and every write is dropped.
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
