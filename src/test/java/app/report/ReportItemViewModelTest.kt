package app.report

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.content2.TimelineActions
import app.deeplink.FeatureFlags
import app.events.EventRepository
import app.messaging.TimelineItemStore
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository2.TranslationRepository
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** Reporting a timeline post or a user from ReportItemActivity's view model, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportItemViewModelTest {

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val database = Room.databaseBuilder(context, CoyoDatabase::class.java, "report.db").allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        backend.shutdown()
    }

    @Test
    fun aPostReportIsCreatedAndAUserReportGoesToTheUser() {
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        val api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs,
            TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        val bob = backend.addUser("bob@example.com", "secret")
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)
        val post = backend.timeline.add(bob, "Buy cheap watches")
        val actions = TimelineActions(api, errors, prefs, TimelineItemStore(database),
            EventRepository(api, prefs, database, errors), TranslationRepository(api, prefs), FeatureFlags(prefs))

        val viewModel = ReportItemViewModel(actions, SavedStateHandle(mapOf("itemId" to post.id)))
        viewModel.reportPost(viewModel.reportPostId, "Spam")
        assertTrue(await { viewModel.reportResult.value } is Resource.Success)
        viewModel.submitReport(bob.id, "Sends spam")
        assertTrue(await { viewModel.submitResult.value } is Resource.Success)

        assertEquals(listOf(post.id to "timeline-item", bob.id to "user"), backend.timeline.reports.map { it.targetId to it.targetType })
        assertEquals(listOf(user.id, user.id), backend.timeline.reports.map { it.reporterId })
    }

    /** Runs the main looper until the view model has posted its result. */
    private fun <T> await(value: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    private companion object {
        const val DOMAIN = "report.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.8")
    }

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
        override suspend fun clearSession() = true
        override suspend fun isApiContext() = true
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId(): String? = null
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) {}
    }
}
