package app.home.viewmodel

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.deeplink.AppSetupLambda
import app.model.request.FormAppPostRequest
import app.model3.CurrentUserState
import app.model3.SuccessState
import app.repository.UserRepository
import app.search.ApiService
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem
import model.response.FormAppPostRequestResponse
import model.response.NumberFormField
import model.response.TextFormField
import model.response.Value
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.FormStore
import session.SessionStore

/**
 * A sender's form app as the form screen runs it (FormAppViewModel over the Koin graph's UserRepository and the
 * Ktor layer with the app's JSON setup): the app and its fields load, an entry goes to the server with its
 * values, and an entry lacking a required value is refused and leaves nothing stored.
 */
@RunWith(RobolectricTestRunner::class)
class FormAppViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = BackendServer(DOMAIN)
    private val store = SessionStore(PreferenceDataStoreFactory.create { File(context.filesDir, "session.preferences_pb") })

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun theFormLoadsAndAnEntryIsSentWithItsValues() {
        backend.start(443, ADDRESS)
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val okHttp = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .build()
        val client = HttpClient(OkHttp) {
            engine { preconfigured = okHttp }
            // The app's own JSON set-up of its shared HTTP client (AppSetupLambda kind 17).
            @Suppress("UNCHECKED_CAST")
            install(ContentNegotiation, AppSetupLambda(17) as ContentNegotiationConfig.() -> Unit)
        }
        val user = backend.addUser("ada@example.com", "secret")
        runBlocking { store.saveSession(DOMAIN, backend.issueAccessToken(user), null, emptyList(), user.id, true) }
        val form = backend.forms.add("page-1", "form-1", "Lunch order", "Order by noon")
        form.fields += FormStore.Field("dish", "text", "Dish", required = true)
        form.fields += FormStore.Field("count", "number", "Portions", required = false)
        val viewModel = FormAppViewModel2(UserRepository(ApiService(client, store)))

        // As FormAppFragment opens the form: the app, then its fields.
        viewModel.submitForm("page-1", "form-1")
        viewModel.loadForm("page-1", "form-1")

        val app = await(viewModel.sendStateFlow).data as FormAppDataResponse
        assertEquals("Lunch order", app.name)
        assertEquals("Order by noon", app.settings.description)
        val fields = await(viewModel.fetchStateFlow).data as List<*>
        assertEquals(listOf("text", "number"), fields.map { (it as FormAppFieldsResponseItem).key })

        runBlocking {
            SubmitFormFieldsAction(viewModel, "page-1", "form-1",
                FormAppPostRequest(listOf(Value("dish", TextFormField("Soup")), Value("count", NumberFormField(2))))).run()
        }
        val sent = (viewModel.submitStateFlow.value as SuccessState<*>).data as FormAppPostRequestResponse
        val entry = form.entries.single()
        assertEquals(entry.id, sent.id)
        assertEquals(user.id, entry.authorId)
        assertTrue(entry.values, "\"Soup\"" in entry.values && Regex("\"number\"\\s*:\\s*2").containsMatchIn(entry.values))

        // Without the required dish the server refuses the entry; the screen gets the empty answer.
        runBlocking {
            SubmitFormFieldsAction(viewModel, "page-1", "form-1", FormAppPostRequest(listOf(Value("count", NumberFormField(1))))).run()
        }
        assertEquals(FormAppPostRequestResponse.EMPTY, (viewModel.submitStateFlow.value as SuccessState<*>).data)
        assertEquals(1, form.entries.size)
    }

    /** Runs the main looper until [state] is a success (the loads run in the view model's scope). */
    private fun await(state: StateFlow<CurrentUserState>): SuccessState<*> {
        val deadline = System.currentTimeMillis() + 60_000
        while (state.value !is SuccessState<*>) {
            check(System.currentTimeMillis() < deadline) { "state: ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value as SuccessState<*>
    }

    private companion object {
        const val DOMAIN = "forms.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.58")
    }
}
