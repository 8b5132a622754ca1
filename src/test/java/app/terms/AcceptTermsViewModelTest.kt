/*
 * Runs AcceptTermsViewModel against a local backend through the app's own HTTP chain. setUp starts
 * the backend, stores the domain and api context, and builds an onboarding API and a main API
 * wrapped in the token-refresh interceptor, both with an RxJava2 call adapter. It then logs a user
 * in, stores the token and marks preferences logged in. viewModel() builds a fresh view model on
 * Schedulers.trampoline, so its Rx work runs on the calling thread; each test then idles the main
 * looper so values posted there are set before it asserts. The first test shows terms and flips
 * the pending flag to move navigation from ACCEPT_TERMS to HOME; the second turns the system-wide
 * requirement off and expects HOME at once.
 */
package app.terms

import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.lifecycle2.LazyServices
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.session.ApiHolder
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import crash.CrashProxy
import feature.error.ErrorViewModel
import io.reactivex.schedulers.Schedulers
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
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import server.BackendServer
import session.SharedDataStore

/** The terms screen's view model against the server stand-in: it shows the server's terms and leaves once none are pending. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsViewModelTest {

    /**
     * One instance parses both stored values and responses.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * A new backend per test instance, started in setUp and shut down in tearDown.
     */
    private val backend = BackendServer(DOMAIN)
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    /**
     * Shared by the refresh interceptor and the view model, so request errors reach the same error
     * model.
     */
    private lateinit var errors: ErrorViewModel

    @Before
    fun setUp() {
        // Port 443 matches the https base URL, which names no port; the Dns below sends DOMAIN to
        // ADDRESS.
        backend.start(443, ADDRESS)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Moves the api context off its default "web"; NoStore also answers isApiContext with
        // true.
        prefs.preferences.getString("api_context", "web").set("api")
        errors = ErrorViewModel(ContextHolder(context, 11))
        // The backend's certificate is added as trusted, so its TLS handshake succeeds.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN goes to ADDRESS; other hosts use the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // The RxJava2 adapter lets interface methods that return Rx types be created.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build()
        // On the base client, so the refresher's own calls skip the refresh interceptor.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // newBuilder keeps TLS, Dns and the host override and appends the refresh interceptor; the
        // result is kept for viewModel().
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // body()!! fails setUp if the login answers without a body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        // The view model's routing depends on a signed-in user, which the second test's name also
        // assumes.
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Each call gives a new view model with fresh ApiHolder and LazyServices; trampoline runs
     * scheduled work at once on the current thread.
     */
    private fun viewModel() = AcceptTermsViewModel(prefs, Schedulers.trampoline(), ApiHolder(), api, errors, LazyServices(),
        ApplicationProvider.getApplicationContext<android.content.Context>().resources)

    @Test
    fun showsTheServersTermsAndGoesHomeOnceNoneArePending() {
        // Terms are keyed by language code; EN is the text the view model is expected to show.
        backend.terms["EN"] = "Be kind to each other."
        prefs.preferences.getBoolean("system_wide_terms_required", false).set(true)
        // Both flags are set before the view model is built, so its first read finds terms
        // required and pending.
        prefs.setHasToAgreeTerms(true)

        val viewModel = viewModel()
        // Drains tasks posted to the main looper, so terms and navigation hold their values before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Be kind to each other.", viewModel.terms.value!!.text)
        assertEquals(TermsAction.ACCEPT_TERMS, viewModel.navigation.value)

        // Only the pending flag changes, on the same preferences; the next assert expects the same
        // view model to follow it once the looper runs.
        prefs.setHasToAgreeTerms(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TermsAction.HOME, viewModel.navigation.value)
    }

    @Test
    fun termsThatAreNotRequiredSendASignedInUserHome() {
        // With the requirement off, the pending flag is never set here.
        prefs.preferences.getBoolean("system_wide_terms_required", false).set(false)
        val viewModel = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TermsAction.HOME, viewModel.navigation.value)
    }

    private companion object {
        const val DOMAIN = "terms.test"
        /**
         * A loopback address, so the backend is reached without leaving the machine.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.4")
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
