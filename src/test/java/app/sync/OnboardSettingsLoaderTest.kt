/*
 * Builds the app's HTTP chain by hand against a local backend, then runs OnboardSettingsLoader
 * twice and reads what it wrote into preferences. setUp starts the backend, stores the domain and
 * api context, and builds a client that trusts the backend's certificate and resolves DOMAIN to
 * ADDRESS. It creates an onboarding API on that client and a main API on a copy that adds the
 * token-refresh interceptor, then logs a user in so an access token is stored before the test body
 * runs. The test fills the backend's settings, runs the loader logged out and then logged in, and
 * checks the stored values; tearDown shuts the backend down after each test.
 */
package app.sync

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.json.FirebaseDataService
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository2.TranslationRepository
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The settings load of the onboarding scope against the server stand-in, through the app's chain. */
@RunWith(RobolectricTestRunner::class)
class OnboardSettingsLoaderTest {

    /**
     * The same instance feeds AppPreferences and the Retrofit converter, so stored values and
     * responses are parsed by the same lenient rules.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * A new backend comes with each test instance; it is started in setUp and shut down in
     * tearDown.
     */
    private val backend = BackendServer(DOMAIN)
    private lateinit var prefs: AppPreferences
    private lateinit var scope: OnboardScope

    @Before
    fun setUp() {
        // Port 443 lets the https base URL, which names no port, reach it; the custom Dns below
        // sends DOMAIN to ADDRESS.
        backend.start(443, ADDRESS)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        // HostOverrideInterceptor is given these prefs, and the Dns maps only DOMAIN, so requests
        // built on the base URL's host reach the backend only once their host becomes this domain.
        prefs.setDomain(DOMAIN)
        // Moves the stored api context off its default "web"; NoStore answers isApiContext with
        // true to match.
        prefs.preferences.getString("api_context", "web").set("api")
        // One error model is shared by the refresh interceptor and the onboarding scope.
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // The backend's own certificate is added as trusted, so the TLS handshake with it
        // succeeds.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Any host other than DOMAIN falls through to the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // Both APIs share base URL and converter and differ only in the client passed in.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // Built on the base client, so login and the refresher's own calls do not pass through the
        // refresh interceptor.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // newBuilder keeps the base client's TLS, Dns and host override, then appends the refresh
        // interceptor after them.
        val api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        // Dispatchers.Unconfined lets the loader's coroutine work start on the runBlocking thread
        // rather than on a pool.
        scope = OnboardScope(api, onboardApi, prefs, FirebaseDataService(NoCrashes), Dispatchers.Unconfined, errors, json,
            TranslationRepository(api, prefs))
        val user = backend.addUser("ada@example.com", "secret")
        // body()!! makes setUp fail if the login answers without a body; the token stored here is
        // what the API calls carry.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun theServersSettingsAreStoredOnlyForASignedInUser() {
        // The settings are set before the loader runs, since each run reads them from the backend.
        backend.settings["passwordPattern"] = "^.{12,}$"
        backend.settings["mobileInitialView"] = "TIMELINE"
        backend.activeLanguages.add("DE")
        backend.profileGroups.add("Contact")
        val loader = OnboardSettingsLoader(scope)

        runBlocking { loader(this) }
        // The default "" coming back means the logged-out run wrote nothing.
        assertEquals("", prefs.preferences.getString("key_password_pattern", "").get())

        prefs.setLoggedIn(true)
        // Same loader and scope, now with the logged-in flag set, so this run stores the settings.
        runBlocking { loader(this) }
        assertEquals("^.{12,}$", prefs.preferences.getString("key_password_pattern", "").get())
        assertEquals("TIMELINE", prefs.preferences.getString("mobile_initial_view", "").get())
        // The group name is matched with its quotes, as it appears inside a JSON string.
        assertTrue(prefs.profileFields.contains("\"Contact\""))
        // toSet drops order and duplicates, so only the membership of EN and DE is checked.
        assertEquals(setOf("EN", "DE"), prefs.activeLanguages.toSet())
    }

    private companion object {
        const val DOMAIN = "settings.test"
        /**
         * A loopback address, so the backend is reached without leaving the machine.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.3")
    }

    /**
     * Drops every log line, exception and failed request path.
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
        /**
         * Reports the session as cleared without holding one.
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
