/*
 * Runs requests through the app's OkHttp interceptors against a MockWebServer over HTTPS and
 * checks what reaches the server and what the caller and the preferences see afterwards. setUp
 * starts the server on a loopback address at port 443 with a generated certificate, stores the
 * test domain in AppPreferences and builds a base client that trusts only that certificate and
 * resolves the domain to the server; authClient stacks the client-header, token-refresh, CSRF and
 * error-mapping interceptors on top. Each test installs its own dispatcher before calling, then
 * reads the recorded requests in arrival order with takeRequest. Errors posted to ErrorViewModel
 * become visible only after the main looper is idled.
 */
package app.network

import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import crash.CrashProxy
import feature.error.ErrorMessage
import feature.error.ErrorViewModel
import java.io.IOException
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import session.SharedDataStore
import model.response.DashboardOrderResponseItem
import app.analytics.dispatch.ContextHolder

/**
 * The app's OkHttp chain (host selection, client headers, token refresh, web-session CSRF, error
 * mapping) against a local HTTPS server on port 443, reached through the domain in the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChainTest {

    private val json = Json { ignoreUnknownKeys = true }
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName(DOMAIN).build()
    private val server = MockWebServer()
    private lateinit var prefs: AppPreferences
    private lateinit var errors: ErrorViewModel
    private lateinit var baseClient: OkHttpClient
    private lateinit var onboardApi: OnboardApiInterface

    @Before
    fun setUp() {
        // Only HTTP/1.1 is offered, so the connection needs no HTTP/2 negotiation.
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        // Port 443 lets plain https URLs without a port reach the server.
        server.start(SERVER_ADDRESS, 443)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        // The host-override interceptor reads this domain from the preferences when it rewrites
        // request hosts.
        prefs.setDomain(DOMAIN)
        errors = ErrorViewModel(ContextHolder(context, 11))
        // The client trusts only this test's certificate, so TLS succeeds only against this
        // server.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        baseClient = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            // The test domain resolves to this test's server, beside a stand-in on 127.0.0.1:443.
            .dns(object : Dns {
                override fun lookup(hostname: String) =
                    if (hostname == DOMAIN) listOf(SERVER_ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // As ResponseUtils builds the app's Retrofit: the placeholder host, rewritten to the domain.
        onboardApi = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(baseClient.newBuilder().addInterceptor(ClientHeadersInterceptor(json, "test")).build())
            .build().create(OnboardApiInterface::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * OkHttp runs application interceptors in the order added, so host override comes first and
     * error mapping sits closest to the network. Each call builds a fresh TokenRefresher and
     * MemoryStore, and Dispatchers.Unconfined runs their coroutine work on the calling thread, so
     * no state carries over between tests.
     */
    private fun authClient(): OkHttpClient {
        val refresher = TokenRefresher(prefs, onboardApi, MemoryStore(), Dispatchers.Unconfined)
        return baseClient.newBuilder()
            .addInterceptor(ClientHeadersInterceptor(json, "test"))
            .addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors))
            .addInterceptor(CsrfInterceptor(prefs, onboardApi, errors, MemoryStore(), Dispatchers.Unconfined))
            .addInterceptor(ErrorResponseInterceptor(json))
            .build()
    }

    /**
     * Replaces the server's dispatcher, so every request that arrives afterwards is answered by
     * block.
     */
    private fun dispatch(block: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = block(request)
        }
    }

    private fun jsonResponse(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun requestsGoToTheStoredDomainWithTheClientHeaders() {
        dispatch { jsonResponse(200, """{"token":"t","parameterName":"_csrf","headerName":"X-CSRF-TOKEN"}""") }

        val response = onboardApi.getCsrfToken().execute()

        assertEquals("t", response.body()!!.token)
        val recorded = server.takeRequest()
        assertEquals("/web/csrf", recorded.path)
        assertEquals(DOMAIN, recorded.getHeader("Host"))
        assertEquals("ANDROID", recorded.getHeader("X-Client-System"))
    }

    @Test
    fun aRejectedTokenIsRefreshedOnceAndTheRequestRetried() {
        // Stores "api" under the api_context key (default "web"), the setting under which the test
        // expects bearer-token handling instead of the web session.
        prefs.preferences.getString("api_context", "web").set("api")
        prefs.setLoggedIn(true)
        prefs.setAccessToken("old")
        prefs.setRefreshToken("r1")
        dispatch { request ->
            when {
                // Only the token endpoint and a request bearing the new token succeed, so the
                // sequence must be: the original call rejected with 401, one refresh, then one
                // retry with "Bearer new".
                request.path == "/api/oauth/token" -> jsonResponse(200, """{"access_token":"new","refresh_token":"r2",""" +
                    """"token_type":"bearer","expires_in":3600,"scope":"all","tenant":"t"}""")
                request.getHeader("Authorization") == "Bearer new" -> jsonResponse(200, "{}")
                else -> jsonResponse(401, "{}")
            }
        }

        val response = authClient().newCall(Request.Builder().url("https://$DOMAIN/api/web/users/me").build()).execute()

        assertEquals(200, response.code)
        assertEquals("new", prefs.getAccessToken())
        assertEquals("r2", prefs.getRefreshToken())
        // The first recorded request is the rejected original; the second is the refresh, whose
        // form body must carry the old refresh token r1.
        server.takeRequest()
        assertEquals("grant_type=refresh_token&refresh_token=r1", server.takeRequest().body.readUtf8())
    }

    @Test
    fun aRefusedRefreshEndsTheSession() {
        prefs.preferences.getString("api_context", "web").set("api")
        prefs.setLoggedIn(true)
        prefs.setAccessToken("old")
        prefs.setRefreshToken("r1")
        dispatch { request ->
            if (request.path == "/api/oauth/token") jsonResponse(400, """{"error":"invalid_grant"}""") else jsonResponse(401, "{}")
        }

        val response = authClient().newCall(Request.Builder().url("https://$DOMAIN/api/web/users/me").build()).execute()

        // With the refresh refused, the caller still gets the original 401 and the stored access
        // token is emptied.
        assertEquals(401, response.code)
        assertEquals("", prefs.getAccessToken())
        // The unauthorized error reaches the view model only through the main looper, so it is
        // idled before reading errorState.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorMessage.UNAUTHORIZED, errors.errorState.value)
    }

    @Test
    fun aWebSessionSendsItsCsrfTokenAndRenewsItWithANewSession() {
        prefs.setCsrfToken("t1")
        prefs.setCookie("COYOSESSION=s1; Path=/")
        dispatch { request ->
            if (request.path == "/web/csrf") {
                jsonResponse(200, """{"token":"t2","parameterName":"_csrf","headerName":"X-CSRF-TOKEN"}""")
            } else {
                jsonResponse(200, "{}").addHeader("Set-Cookie", "COYOSESSION=s2; Path=/")
            }
        }

        // The placeholder host is used here; the test expects the host-override interceptor to
        // send it to the stored domain.
        authClient().newCall(Request.Builder().url("https://dev.messenger.example/web/auth/logout")
            .post("".toRequestBody()).build()).execute().close()

        // The first request carries the stored CSRF token and session cookie; because its response
        // sets a new session cookie, the next request must be a /web/csrf fetch whose token t2
        // replaces t1 in the preferences.
        val post = server.takeRequest()
        assertEquals("/web/auth/logout", post.path)
        assertEquals("t1", post.getHeader("X-CSRF-Token"))
        assertTrue(post.getHeader("Cookie")!!.contains("COYOSESSION=s1"))
        assertEquals("/web/csrf", server.takeRequest().path)
        assertEquals("t2", prefs.getCsrfToken())
    }

    @Test
    fun aWebRequestRefusedWithANewSessionIsRetriedWithTheNewTokenAndCookie() {
        prefs.setCsrfToken("t1")
        prefs.setCookie("COYOSESSION=s1; Path=/")
        // Any request not carrying t2 gets 401 with a new session cookie, so the expected order
        // is: original with t1, /web/csrf, then a retry with t2 that succeeds.
        dispatch { request ->
            when {
                request.path == "/web/csrf" -> jsonResponse(200, """{"token":"t2","parameterName":"_csrf","headerName":"X-CSRF-TOKEN"}""")
                request.getHeader("X-CSRF-Token") == "t2" -> jsonResponse(200, "{}")
                else -> jsonResponse(401, "{}").addHeader("Set-Cookie", "COYOSESSION=s2; Path=/")
            }
        }

        val response = authClient().newCall(Request.Builder().url("https://$DOMAIN/web/settings")
            .post("".toRequestBody()).build()).execute()

        assertEquals(200, response.code)
        response.close()
        assertEquals("t1", server.takeRequest().getHeader("X-CSRF-Token"))
        assertEquals("/web/csrf", server.takeRequest().path)
        val retry = server.takeRequest()
        assertEquals("t2", retry.getHeader("X-CSRF-Token"))
        // The retry must send only the new session cookie, with the old value replaced rather than
        // appended.
        assertEquals("COYOSESSION=s2", retry.getHeader("Cookie"))
    }

    @Test
    fun aDroppedPostIsSentOnceAndItsFailureReachesTheCaller() {
        dispatch {
            // The first request is read and then the connection drops without a reply; a second
            // request would succeed, so a request count of 1 shows the POST was not resent.
            if (server.requestCount == 1) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
            else jsonResponse(200, "{}")
        }
        val client = baseClient.newBuilder().addInterceptor(ExcludedPathLoggingInterceptor(HttpLoggingInterceptor())).build()

        try {
            client.newCall(Request.Builder().url("https://$DOMAIN/web/comments").post("{}".toRequestBody()).build())
                .execute().close()
            // fail throws AssertionError, which the IOException catch below does not swallow.
            fail("the dropped connection did not reach the caller")
        } catch (e: IOException) {
        }
        assertEquals(1, server.requestCount)
    }

    @Test
    fun anOutdatedClientAnswerForcesTheUpdateWhileOtherBadRequestsPass() {
        dispatch { request ->
            if (request.path == "/web/backend-version") jsonResponse(400, """{"errorStatus":"MESSENGER_VERSION_OUTDATED"}""")
            else jsonResponse(400, """{"errorStatus":"INVALID_ARGUMENTS"}""")
        }
        val client = authClient()

        // A 400 with any other error status passes through to the caller as a plain response.
        assertEquals(400, client.newCall(Request.Builder().url("https://$DOMAIN/web/settings").build()).execute().code)
        try {
            // A 400 whose errorStatus is MESSENGER_VERSION_OUTDATED is turned into an
            // AppUpdateForcedException thrown to the caller.
            client.newCall(Request.Builder().url("https://$DOMAIN/web/backend-version").build()).execute()
            fail("the outdated client was not stopped")
        } catch (e: AppUpdateForcedException) {
            errors.handleError(e)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorMessage.FORCE_APP_UPDATE, errors.errorState.value)
    }

    private companion object {
        const val DOMAIN = "chain.test"
        val SERVER_ADDRESS: InetAddress = InetAddress.getByName("127.0.0.2")
    }

    /**
     * Discards every crash report, so failures inside the interceptors leave no trace beyond their
     * effect on the call.
     */
    private object NoCrashes : CrashProxy {
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun addFailedRequestPath(path: String) {}
    }

    /**
     * A map-backed SharedDataStore: saveSession overwrites all six keys at once, clearSession
     * empties the map and reports true, isApiContext is true only when "api" holds true, and
     * dashboard order is always empty.
     */
    private class MemoryStore : SharedDataStore {
        var values = mutableMapOf<String, Any?>()
        override suspend fun saveSession(domain: String, accessToken: String?, csrfToken: String?,
                                         cookies: List<String>, userId: String?, isApiContext: Boolean) {
            values.putAll(mapOf("domain" to domain, "access_token" to accessToken, "csrf_token" to csrfToken,
                "cookies" to cookies, "userId" to userId, "api" to isApiContext))
        }
        override suspend fun getDomain() = values["domain"] as String?
        override suspend fun getAccessToken() = values["access_token"] as String?
        override suspend fun getCsrfToken() = values["csrf_token"] as String?
        @Suppress("UNCHECKED_CAST")
        override suspend fun getCookies() = values["cookies"] as List<String>?
        override suspend fun clearSession(): Boolean { values.clear(); return true }
        override suspend fun isApiContext() = values["api"] == true
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId() = values["userId"] as String?
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) { values["domain"] = value }
    }
}
