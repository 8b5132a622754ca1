package app.home.viewmodel

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.deeplink.AppSetupLambda
import app.model3.ErrorResult
import app.model3.SuccessState
import app.repository.SearchRepository
import app.search.ApiService
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import model.response.GlobalSearchResponse
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.SessionStore

/**
 * The global search (GlobalSearchActivity's results view model, from the Koin graph's definitions): a submitted
 * term finds the server stand-in's users, pages and communities, grouped by type, over the app's Ktor client.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val backend = BackendServer(DOMAIN)
    private lateinit var viewModel: GlobalSearchViewModel

    @Before
    fun setUp() {
        backend.start(443, ADDRESS)
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val okHttp = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .build()
        // The Koin graph's client (DefinitionLambda 1): its setup, on an engine that trusts the stand-in.
        val client = HttpClient(OkHttp) {
            AppSetupLambda(16).invoke(this)
            engine { preconfigured = okHttp }
        }
        val store = SessionStore(PreferenceDataStoreFactory.create { File(folder.root, "session.preferences_pb") })
        val user = backend.addUser("ada@example.com", "secret")
        val token = backend.issueAccessToken(user)
        runBlocking { store.saveSession(DOMAIN, token, null, emptyList(), user.id, true) }
        viewModel = GlobalSearchViewModel(SearchRepository(ApiService(client, store), store))
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aTermFindsPeoplePagesAndCommunitiesGroupedByType() {
        backend.addUser("adam@example.com", "secret")
        backend.addUser("grace@example.com", "secret")
        backend.search.add("Adamant Fans")
        backend.search.add("Kitchen")
        backend.search.add("Ada's readers", type = "workspace")

        // As the search field submits it (app.search2.SearchFragment): the term, the content and the default language.
        viewModel.handleSearchSubmit("ada", "EN", "EN")
        val found = await { (viewModel.searchStateFlow.value as? SuccessState<*>)?.data as GlobalSearchResponse? }

        assertEquals(4, found.total)
        assertEquals(listOf("ada", "adam"), found.result.user!!.hits.map { it.displayName })
        assertEquals(listOf("Adamant Fans"), found.result.page!!.hits.map { it.defaultTitle })
        assertEquals(listOf("Ada's readers"), found.result.workspace!!.hits.map { it.defaultTitle })
        assertNull(found.result.file)
    }

    @Test
    fun aNewerTermReplacesTheSearchInFlight() {
        backend.search.add("Hanover Club")
        backend.search.add("Kitchen")
        // The stand-in holds the first term's answer until the second term's answer has been taken.
        val firstHeld = CountDownLatch(1)
        val serve = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl?.queryParameter("searchTerm") == "han") firstHeld.await(60, TimeUnit.SECONDS)
                return serve.dispatch(request)
            }
        }

        viewModel.handleSearchSubmit("han", "EN", "EN")
        viewModel.handleSearchSubmit("kit", "EN", "EN")
        // The replaced search shows no error meanwhile.
        val pages = { (viewModel.searchStateFlow.value.also { assertFalse("$it", it is ErrorResult) } as? SuccessState<*>)?.data as GlobalSearchResponse? }
        assertEquals(listOf("Kitchen"), await(pages).result.page!!.hits.map { it.defaultTitle })

        // The first term's answer, let go now, doesn't replace the second's.
        firstHeld.countDown()
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("Kitchen"), await(pages).result.page!!.hits.map { it.defaultTitle })
    }

    /** Runs the main looper (the view model's scope) until [value] gives something; the request answers on OkHttp's threads. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s: ${viewModel.searchStateFlow.value}")
    }

    private companion object {
        const val DOMAIN = "globalsearch.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.15.4")
    }
}
