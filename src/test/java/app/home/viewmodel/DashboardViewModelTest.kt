/*
 * Builds DashboardViewModel over a real ConfigRepository, ApiService and Ktor client that reach a
 * per-test BackendServer over TLS, with a saved session in a DataStore file. One test puts entries
 * in the server's dashboard order and expects exactly those back, in that order. The other shuts
 * the server down first and expects DashboardOrderResponseItem.defaultItems as a success.
 * awaitSuccess polls the view model's state flow while idling the main looper, since the load runs
 * in the view model's scope.
 */
package app.home.viewmodel

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.model3.CurrentUserState
import app.model3.SuccessState
import app.repository.ConfigRepository
import app.search.ApiService
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.response.DashboardOrderResponseItem
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.SessionStore

/** The dashboard's sections in the order that the server's mobile settings give, through the Ktor API layer. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A new server per test instance, started in setUp and shut down in tearDown.
     */
    private val backend = BackendServer(DOMAIN)
    private val store = SessionStore(PreferenceDataStoreFactory.create { File(context.filesDir, "session.preferences_pb") })
    private lateinit var viewModel: DashboardViewModel

    @Before
    fun setUp() {
        // Port 443 lets https URLs for DOMAIN, which use the default port, reach this server.
        backend.start(443, ADDRESS)
        // The builder is given only the server's certificate, so the client accepts that one.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val okHttp = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Resolves DOMAIN to the loopback ADDRESS; any other host goes to the system
                // resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .build()
        val client = HttpClient(OkHttp) {
            engine { preconfigured = okHttp }
            // ignoreUnknownKeys keeps response fields the models lack from failing decoding.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        val user = backend.addUser("ada@example.com", "secret")
        // The API layer gets the same store, so it finds this domain and token there.
        runBlocking { store.saveSession(DOMAIN, backend.issueAccessToken(user), null, emptyList(), user.id, true) }
        viewModel = DashboardViewModel(ConfigRepository(ApiService(client, store)))
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun sectionsComeInTheServersOrder() {
        // Each Triple becomes one DashboardOrderResponseItem with the same three values, in the
        // same order, as the assertion below shows.
        backend.dashboardOrder.add(Triple("s1", "news", true))
        backend.dashboardOrder.add(Triple("s2", "launchpad", false))

        viewModel.loadDashboard()

        val order = awaitSuccess().data as List<*>
        assertEquals(listOf(DashboardOrderResponseItem("s1", "news", true), DashboardOrderResponseItem("s2", "launchpad", false)), order)
    }

    @Test
    fun withoutTheServerTheDefaultOrderShows() {
        // With the server down the request cannot connect. The view model still reaches a success
        // state, holding the default order.
        backend.shutdown()

        viewModel.loadDashboard()

        assertEquals(DashboardOrderResponseItem.defaultItems, awaitSuccess().data)
    }

    /** Runs the main looper until the dashboard state is a success (the order loads in the view model's scope). */
    private fun awaitSuccess(): SuccessState<*> {
        // A 60-second deadline: check then throws and prints the last state seen.
        val deadline = System.currentTimeMillis() + 60_000
        var state: CurrentUserState = viewModel.dashboardStateFlow.value
        while (state !is SuccessState<*>) {
            check(System.currentTimeMillis() < deadline) { "dashboard state: $state" }
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives the network threads time to answer between idles.
            Thread.sleep(20)
            state = viewModel.dashboardStateFlow.value
        }
        return state
    }

    private companion object {
        const val DOMAIN = "dashboard.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.22")
    }
}
