/*
 * Checks ContactRepository and ContactsInteractor against a local BackendServer reached over
 * HTTPS. setUp starts a server for each test and points the preferences at DOMAIN. It builds one
 * OkHttp client that resolves DOMAIN to ADDRESS and trusts only the server's certificate, then
 * derives from it a second client that adds TokenRefreshInterceptor for the contact API. It signs
 * ada in through the onboarding API, whose client lacks that interceptor, and stores her access
 * token, so every contact request in the tests runs as ada. Each test builds its own Room database
 * and closes it at the end, and tearDown shuts the server down.
 */
package app.contacts

import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.lifecycle2.UrlResolver
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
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
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The contact repository against the server stand-in, through the app's OkHttp chain. */
@RunWith(RobolectricTestRunner::class)
class ContactRepositoryTest {

    /**
     * The same settings serve Retrofit's converter and AppPreferences, so unknown keys are ignored
     * and lenient input is accepted when responses decode.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * JUnit creates a new instance for each test, so every test gets its own BackendServer,
     * started in setUp and shut down in tearDown.
     */
    private val backend = BackendServer(DOMAIN)
    private lateinit var api: CoyoApiInterface
    private lateinit var prefs: AppPreferences
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        // Port 443 is the default port of the https requests, which carry no explicit port and
        // reach ADDRESS through the DNS rule below.
        backend.start(443, ADDRESS)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        // The domain and the api_context value are set before any client is built, since
        // HostOverrideInterceptor and TokenRefresher receive these preferences.
        prefs.setDomain(DOMAIN)
        // Stores "api" under the api_context key, which matches NoStore's isApiContext answer of
        // true.
        prefs.preferences.getString("api_context", "web").set("api")
        // Only the server's own certificate is added and no platform roots, so this client accepts
        // that server and no other TLS peer.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN resolves to ADDRESS; any other host name goes through the system
                // resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // The RxJava 2 call adapter sits beside the JSON converter, so the interface methods may
        // return RxJava 2 types, which the interactor test reads with blockingGet.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build()
        // The onboarding API uses the base client without TokenRefreshInterceptor, so signing in
        // does not depend on a token that does not exist yet.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        // Dispatchers.Unconfined runs the refresher's coroutines on the calling thread, and
        // NoStore drops any session it would save.
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // newBuilder keeps the base client's TLS, DNS and host interceptor and appends
        // TokenRefreshInterceptor after them.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        user = backend.addUser("ada@example.com", "secret")
        // The issued code is exchanged with the authorization_code grant; body()!! makes a
        // rejected sign-in fail setUp with a NullPointerException instead of leaving the token
        // unset.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)
    }

    /**
     * Runs after every test, since setUp starts a new server for the next one.
     */
    @After
    fun tearDown() = backend.shutdown()

    /** ContactSync hands each fetched page to the repository, which stores it in the contact table. */
    @Test
    fun fetchedPagesAreStoredAndReadBack() = runBlocking {
        val bob = backend.addUser("bob@example.com", "secret")
        // Main-thread queries are allowed because the DAO calls run on the test thread; the file
        // name differs from the other test's database.
        val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), CoyoDatabase::class.java, "contacts.db")
            .allowMainThreadQueries().build()
        // The repository takes its database through a property, set here before any call.
        val repository = ContactRepository().apply { this.database = database }
        // page is incremented as it is passed, so the first request asks for page 0 while page ==
        // 1 is true; the next asks for page 1 with the flag false, and so on.
        var page = 0
        val stored = ArrayList<Long>()
        // The loop stops after the response marked last; stored collects the contacts that
        // processContacts returns for each page.
        do {
            val body = api.getContacts(page++, 1, null, true, null, null).body()!!
            stored += repository.processContacts(body.content, page == 1).contacts
        } while (!body.last)
        // The server holds two users, ada from setUp and bob, and both are expected, the signed-in
        // user included.
        assertEquals(2, stored.size)
        assertEquals("bob@example.com", repository.getContactDao().loadContact(bob.id)?.email)
        assertEquals(user.id, repository.getContactDao().loadContact(user.id)?.id)
        // Closing is the block's last expression, so runBlocking yields Unit, the return type
        // JUnit needs for a test method.
        database.close()
    }

    /** The interactor loads every user into the store, and the signed-in one becomes the current user. */
    @Test
    fun interactorLoadsAllUsersAndTheCurrentOne() {
        val bob = backend.addUser("bob@example.com", "secret")
        val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), CoyoDatabase::class.java, "interactor.db")
            .allowMainThreadQueries().build()
        val repository = ContactRepository().apply { this.database = database }
        // The interactor gets the Retrofit API, the preferences, the contactDao2 view of the same
        // database and the repository bound to it.
        val interactor = interactor.ContactsInteractor(api, prefs, Any(), database.contactDao2(), repository)
        // blockingGet waits on the test thread for the result, which holds both users.
        assertEquals(2, interactor.loadContacts().blockingGet().size)
        assertEquals("bob@example.com", runBlocking { repository.getContactDao().loadContact(bob.id) }?.email)
        assertEquals(user.id, interactor.loadCurrentContact().blockingGet().id)
        // The preferences' user id is checked only after both loads, so the assertion holds
        // whichever of them stores it.
        assertEquals(user.id, prefs.getUserId())
        database.close()
    }

    /**
     * This class's own domain and loopback address, different from those of the other test
     * classes, used by the server, the preferences and the DNS rule.
     */
    private companion object {
        const val DOMAIN = "contacts.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.6")
    }

    /**
     * Drops whatever TokenRefreshInterceptor reports to crash logging.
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
         * getDomain answers DOMAIN while every token, cookie and user getter answers null.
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
