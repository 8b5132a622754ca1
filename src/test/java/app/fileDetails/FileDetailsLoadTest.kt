/*
 * Opens the file details view model for a seeded file and checks what it shows and stores. setUp
 * starts a local HTTPS backend, builds an authenticated API client that resolves DOMAIN to
 * ADDRESS, and signs a user in. The test seeds a file with two likes and three comments under
 * SENDER, builds the view model the way fileDetails() does, and observes its fileDetails LiveData.
 * It calls loadFile and waits with await until a value arrives. Then it asserts the details and
 * reads the stored attachment through offMain, because the databases refuse main-thread queries.
 */
package app.fileDetails

import analytics.BaseResult
import analytics.FileRepository
import analytics.LikeRepository
import analytics.MixpanelClient
import analytics.ValueResult
import android.os.Looper
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.fileDetails.viewmodel.FileDetailsViewModel
import app.fileDetails.viewmodel.FileInfo
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.repository2.ReactionManager
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import crash.CrashProxy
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/**
 * The file details screen (FileDetailsActivity's view model), opened from a documents app's file row: the file's
 * details from the server stand-in with its like and comment counts and the page that holds it, stored for the
 * download (its attachment row) and the like bar.
 */
@RunWith(RobolectricTestRunner::class)
class FileDetailsLoadTest {

    /**
     * Each test instance builds its own backend and pair of databases; tearDown closes all three.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    /**
     * There are two separate in-memory databases: the repositories take both, and the stored
     * attachment is looked up only through db's attachment dao.
     */
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).build()
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).build()
    /**
     * These are set in setUp, which must run before fileDetails() uses any of them.
     */
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        // The backend must be listening on ADDRESS before the login in this method.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Switches the api_context preference from its default "web" to "api"; NoStore's
        // isApiContext also answers true.
        prefs.preferences.getString("api_context", "web").set("api")
        // Trusts only the backend's certificate.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is redirected to ADDRESS; other hosts resolve through the system.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // The base URL's host is not DOMAIN, so requests reach the backend only by way of
        // HostOverrideInterceptor, which gets prefs after setDomain(DOMAIN).
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // The login client has no refresh interceptor, so the login call can't trigger a refresh
        // of its own.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // Adds token refresh on top of the base client; refreshes run inline because the
        // dispatcher is Unconfined.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        user = backend.addUser("ada@example.com", "secret")
        // setUp isn't a suspend function, so the login call is wrapped in runBlocking; body()!!
        // fails the test if the response has no body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        // The user id is stored so the like count can report this user's own like, which is what
        // likedBySender asserts.
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        memoryDb.close()
        db.close()
        backend.shutdown()
    }

    @Test
    fun aFileRowOpensItsDetailsWithItsCountsAndItsPageAndStoresItForDownload() {
        // Maps SENDER to the name "Handbooks", which is asserted later as the sender's display
        // name.
        backend.documents.senders[SENDER] = "Handbooks"
        val root = backend.documents.addFolder(SENDER, "Handbooks")
        val file = backend.documents.addFile(SENDER, root.id, "travel.pdf", "Ada Lovelace", 2048, "Travel rules")
        // Two likers, this user and one other, give the expected count of 2.
        backend.documents.likes[file.id] = mutableSetOf(user.id, "someone")
        // Three comments on the file give the expected comment count of 3.
        repeat(3) { backend.comments.add(user, file.id, "file", "Noted $it") }

        val viewModel = fileDetails()
        var shown: FileDetails? = null
        // Keeps only ValueResult emissions and ignores the others; the observer stays attached
        // only for this test's view model.
        viewModel.fileDetails.observeForever { result -> (result as BaseResult<*>?)?.takeIf { it is ValueResult }?.let { shown = it.value as FileDetails? } }
        // As the documents app's file row opens it (FileClickListener → FileDetailsActivity's "file" extra).
        viewModel.loadFile(FileInfo(0, file.id, file.parentId, file.senderId))

        // Fails after 60 seconds if no value has arrived.
        val details = await { shown }
        assertEquals("Travel rules", details.description)
        assertEquals("application/pdf", details.contentType)
        assertEquals(2048L, details.length)
        assertEquals(2, details.likeCountResponse!!.count)
        assertEquals(true, details.likeCountResponse!!.likedBySender)
        assertEquals(3, details.commentCount)
        assertEquals("Handbooks", details.sender!!.displayName)
        // The attachment row's download goes to the file's documents path; the file is stored as an attachment.
        assertEquals("/web/senders/$SENDER/documents/${file.id}", details.downloadPath)
        // Reads the stored attachment on another thread, because Room refuses the main thread
        // here.
        val stored = offMain { db.attachmentDao().getAttachment(file.id) }
        assertEquals("/web/senders/$SENDER/documents/${file.id}", stored!!.downloadUrl)
    }

    /** The screen's view model with the services the app's Hilt map builds it from. */
    private fun fileDetails(): FileDetailsViewModel {
        // Every repository does its work on Dispatchers.IO, so results reach the LiveData only
        // after the main looper runs.
        val ctx = Dispatchers.IO
        val flags = FeatureFlags(prefs)
        val mixpanel = app.lifecycle2.AnalyticsTracker(prefs, flags, ctx, MixpanelClient(context, null))
        // FileRepository stores attachments through db's dao, and LikeRepository reads counts from
        // both databases.
        return FileDetailsViewModel(FileRepository(api, prefs, errors, memoryDb, db.attachmentDao(), ctx, flags),
            LikeRepository(ctx, memoryDb, db, api, memoryDb.commentCountStore(), errors, flags), mixpanel, flags,
            ReactionManager(api, prefs, ctx, flags, memoryDb, mixpanel))
    }

    /** Room refuses the main thread: the test's own reads run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join() blocks until the block has finished; runCatching carries any exception back to
        // this thread.
        thread { result = runCatching(block) }.join()
        // Rethrows the block's exception on the test thread, or returns its value.
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Runs every task that is currently queued on the paused main looper, which includes
            // any LiveData posts.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // Gives the IO threads real time before the next check.
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s")
    }

    private companion object {
        const val DOMAIN = "files.test"
        /**
         * The key that the folder, the file and the expected download path all share.
         */
        const val SENDER = "page-7"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.15.3")
    }

    /**
     * Crash reporting that discards every log, exception and failed path.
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
         * Only the domain is answered; token, CSRF token, cookies and user id all read as absent.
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
