package app.documents

import analytics.ApiHolder
import analytics.TranslationRepository
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The documents app: a sender's folder lists its folders and files from the server stand-in, and a folder opens. */
@RunWith(RobolectricTestRunner::class)
class DocumentsAppBrowseTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The same Json backs Retrofit's converter, so responses may carry fields the models lack
     * without failing to parse.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private val memoryDb = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var api: CoyoApiInterface
    private lateinit var errors: ErrorViewModel

    @Before
    fun setUp() {
        // Port 443 is the default for https, so requests to the domain need no explicit port.
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // The api_context preference defaults to "web" and is set to "api" before any client is
        // built.
        prefs.preferences.getString("api_context", "web").set("api")
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is sent to the loopback address; any other host goes to the system
                // resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        errors = ErrorViewModel(ContextHolder(context, 11))
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // Only the main API's client gets the refresh interceptor; the onboarding client used for
        // login and by the refresher stays without it.
        api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // runBlocking because the login call suspends; body()!! ends the test at once if the login
        // response has no body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)
    }

    @After
    fun tearDown() {
        memoryDb.close()
        db.close()
        backend.shutdown()
    }

    @Test
    fun aFolderListsFoldersFirstWithTheFilesAuthorsAndAFolderOfItOpens() {
        val root = backend.documents.addFolder(SENDER, "Handbooks")
        backend.documents.addFile(SENDER, root.id, "onboarding.pdf", "Grace Hopper")
        val policies = backend.documents.addFolder(SENDER, "Policies", root.id)
        backend.documents.addFile(SENDER, root.id, "intro.pdf", "Ada Lovelace")
        backend.documents.addFile(SENDER, policies.id, "travel.pdf", "Ada Lovelace")

        // Policies was added after onboarding.pdf, yet it is expected first: folders come before
        // files, and files follow by name, intro.pdf before onboarding.pdf.
        val listed = browse(root.id, root.name, 3)
        assertEquals(listOf("Policies", "intro.pdf", "onboarding.pdf"), listed.map { it.name })
        assertEquals(listOf(true, false, false), listed.map { it.folder })
        // drop(1) skips the folder row, whose author is not checked.
        assertEquals(listOf("Ada Lovelace", "Grace Hopper"), listed.drop(1).map { it.authorName })

        // A folder's row opens it with the ids the row holds (FileClickListener, DocumentsAppActivity).
        val folder = listed.first()
        // The row's name is nullable, hence orEmpty; the row's own senderId is passed instead of
        // the default.
        assertEquals(listOf("travel.pdf"), browse(folder.id, folder.name.orEmpty(), 1, folder.senderId).map { it.name })
    }

    /** The documents screen's view model for one folder, with the arguments DocumentsAppActivity gives it; its stored files once [count] have loaded. */
    private fun browse(folderId: String, name: String, count: Int, senderId: String = SENDER): List<FileDetails> {
        val viewModel = DocumentsAppViewModel(ApiHolder(api, memoryDb, errors), Dispatchers.Unconfined,
            TranslationRepository(context, db.itemDao2(), api),
            SavedStateHandle(mapOf("senderId" to senderId, "rootFolderId" to folderId, "documentAppFolderName" to name)))
        // As DocumentsAppFragment does: the files stream starts the fetch, the paged list is what the list shows.
        viewModel.files.observeForever { }
        // Holds the newest paged list emitted.
        var latest: PagedList<FileUIListItem>? = null
        viewModel.filesWithAuthor.observeForever { latest = it }
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Robolectric's main looper is paused, so posted LiveData and paging work runs only
            // when idled here.
            shadowOf(Looper.getMainLooper()).idle()
            latest?.takeIf { it.size >= count }?.let { list ->
                list.loadAround(list.size - 1)
                val loaded = list.snapshot().filterNotNull().map { it.file }
                // Returns only on an exact count with every file's author present, since names can
                // arrive before authors. With count 3, the folder passes through folder == true
                // and both files need authorName.
                if (loaded.size == count && loaded.all { it.folder == true || it.authorName != null }) return loaded
            }
            Thread.sleep(20)
        }
        fail("the folder $name did not list $count entries: ${latest?.snapshot()}")
        // fail returns Unit, so this throw gives the function a path that never returns and
        // satisfies its List return type.
        throw AssertionError()
    }

    private companion object {
        const val DOMAIN = "documents.test"
        const val SENDER = "page-1"
        /**
         * A 127.x address is loopback, so the server binds locally without touching the network.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.61")
    }

    /**
     * Discards crash reports so the interceptor can be built without a crash service.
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
        override suspend fun clearSession() = true
        override suspend fun isApiContext() = true
        override suspend fun getDashboardOrder() = emptyList<DashboardOrderResponseItem>()
        override suspend fun getUserId(): String? = null
        override suspend fun updateFlag(value: Boolean) {}
        override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {}
        override suspend fun setDomain(value: String) {}
    }
}
