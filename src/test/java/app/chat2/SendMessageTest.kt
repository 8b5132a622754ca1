/*
 * Builds the app's network stack by hand against a BackendServer over TLS, signs a user in through
 * the onboarding API, and sends one message with ChatRepository.sendMessageWithUploads. A custom
 * DNS resolves the test domain to the server, only the server's certificate is trusted, and
 * HostOverrideInterceptor and TokenRefreshInterceptor sit in the OkHttp chain. The test then
 * checks the server's copy of the message, and checks that the local row, still keyed by its local
 * id, holds the server id and DELIVERED. NoCrashes and NoStore fill the interfaces that the
 * interceptors need with behaviour that does nothing.
 */
package app.chat2

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.content2.ChatRepository
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.Message2
import app.model2.SyncingState
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import crash.CrashProxy
import dagger.hilt.internal.GeneratedComponentManager
import feature.error.ErrorViewModel
import java.net.InetAddress
import kotlin.concurrent.thread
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/**
 * Sending a message as the chat's view model does (ChatRepository.sendMessageWithUploads, through the app's
 * OkHttp chain): it reaches the server stand-in's channel, and the server's copy is stored as delivered under
 * the message's local id.
 */
@RunWith(RobolectricTestRunner::class)
class SendMessageTest {

    /**
     * Lenient decoding: unknown keys are skipped, and nulls or unknown enum values for fields with
     * defaults fall back to those defaults.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)

    /**
     * After each test, the server that the test started is shut down.
     */
    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aSentMessageArrivesAtTheServerAndIsStoredAsDelivered() {
        // Port 443 lets https URLs without a port reach this server.
        backend.start(443, ADDRESS)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (context as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        // These preferences are built directly over the default shared preferences instead of
        // being taken from the container.
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        // Trusting only the server's own certificate lets TLS to it succeed without a public
        // certificate authority.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is pinned to ADDRESS; all other names go through the system
                // resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // The base URL's host is not DOMAIN; the test relies on HostOverrideInterceptor, given
        // preferences whose domain is DOMAIN, to send the calls to the server.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build()
        // The onboarding API uses the base client without token refresh; it serves the login below
        // and is given to TokenRefresher.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // The chat API adds TokenRefreshInterceptor on a copy of the base client;
        // Dispatchers.Unconfined starts refresh work in the calling thread.
        val api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs,
            TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // Logs in with an auth code that the server issues and stores the returned access token;
        // body()!! fails the test if the body is empty.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)
        val db = container.database.get()
        // The repository gets the hand-built API and preferences, while its message repository,
        // sync marker store and capability cache come from the container.
        val repository = ChatRepository(prefs, api, container.createMessageRepository(), container.createSyncMarkerStore(),
            container.capabilityCache.get(), errors)

        // The channel insert and the send both run off the main thread; runBlocking waits for the
        // send to finish, and its result is kept as sent.
        val sent = offMain {
            db.channelDao2().insertAndReturnId(Channel("c1", ChannelType.SINGLE, "Bob", 5L, 7L, null, listOf(user.id), false, false))
            val message = Message2(id = "local-1", channelId = "c1", message = "Lunch at noon?", contact = user.id,
                created = System.currentTimeMillis(), syncingState = SyncingState.SENDING)
            runBlocking { repository.sendMessageWithUploads(MessageWithUploads(message, emptyList())) }
        }

        // single() fails unless exactly one message reached channel c1.
        val arrived = backend.messages.of("c1").single()
        assertEquals("Lunch at noon?", arrived.text)
        assertEquals(user.id, arrived.authorId)
        // Looks up the local row by the server's id; it must be the same row as local-1, not a new
        // one.
        val stored = offMain { db.messageDao3().getMessageByServerId(arrived.id) }!!
        assertEquals("local-1", stored.id)
        assertEquals(SyncingState.DELIVERED, stored.syncingState)
        assertEquals(arrived.id, sent.serverId)
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private companion object {
        const val DOMAIN = "chat.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.85")
    }

    /**
     * Crash reporting that does nothing, given to TokenRefreshInterceptor.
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
         * getDomain returns DOMAIN; the other reads return null, an empty list or true.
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
