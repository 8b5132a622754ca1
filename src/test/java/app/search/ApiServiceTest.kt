/*
 * Tests run a real Ktor client over OkHttp against a local MockWebServer that serves https, so the
 * request the repository sends can be read back and checked. Each test first saves a session in
 * the DataStore-backed SessionStore, enqueues one canned response, calls
 * ConfigRepository.fetchDashboardOrder and then inspects the recorded request and the returned
 * order. setUp must run before any session is saved, because it starts the server whose port
 * becomes part of the stored domain.
 */
package app.search

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.repository.ConfigRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.response.DashboardOrderResponseItem
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionStore

/**
 * The Ktor API layer: each request goes over https to the domain of the stored session, under /api
 * with the bearer token for an OAuth session or under /web with the CSRF token and cookies for a
 * web session.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The certificate names localhost because the stored domain is localhost plus the port, so
     * OkHttp's hostname check matches it.
     */
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val server = MockWebServer()
    private lateinit var store: SessionStore
    private lateinit var repository: ConfigRepository

    @Before
    fun setUp() {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.start()
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        val client = HttpClient(OkHttp) {
            // The client trusts only this test certificate, so no system trust store is involved.
            engine { preconfigured = OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager).build() }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        // Each test gets a fresh preferences file in the temporary folder, so no session leaks
        // between tests.
        store = SessionStore(PreferenceDataStoreFactory.create { File(folder.root, "session.preferences_pb") })
        repository = ConfigRepository(ApiService(client, store))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anOAuthSessionSendsItsTokenToTheStoredDomainAndTheServersOrderIsKept() = runBlocking {
        store.saveSession("localhost:${server.port}", "t1", "c1", listOf("SESSION=abc; Path=/"), "u1", true)
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""[{"id":"1","name":"news","active":true}]"""))

        val order = repository.fetchDashboardOrder()

        // takeRequest blocks until the server has received the request, which already happened
        // while fetchDashboardOrder ran.
        val request = server.takeRequest()
        assertEquals("/api/mobile/settings", request.path)
        assertEquals("Bearer t1", request.getHeader("Authorization"))
        assertNull(request.getHeader("X-CSRF-TOKEN"))
        assertEquals(listOf("news"), order.map { it.name })
    }

    @Test
    fun aWebSessionSendsItsCsrfTokenAndCookiesAndARefusedRequestLeavesTheDefaultOrder() = runBlocking {
        store.saveSession("localhost:${server.port}", null, "c1", listOf("SESSION=abc; Path=/"), "u1", false)
        server.enqueue(MockResponse().setResponseCode(500))

        val order = repository.fetchDashboardOrder()

        val request = server.takeRequest()
        assertEquals("/web/mobile/settings", request.path)
        assertEquals("c1", request.getHeader("X-CSRF-TOKEN"))
        // Only the cookie's name and value are sent; the Path attribute from the saved Set-Cookie
        // string is dropped.
        assertEquals("SESSION=abc", request.getHeader("Cookie"))
        assertNull(request.getHeader("Authorization"))
        // With a 500 response the repository falls back to DashboardOrderResponseItem.defaultItems
        // instead of throwing.
        assertEquals(DashboardOrderResponseItem.defaultItems.map { it.name }, order.map { it.name })
    }
}
