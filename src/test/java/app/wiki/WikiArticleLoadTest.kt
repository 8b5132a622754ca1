/*
 * Exercises WikiAppRepository and FeedLoader directly against a local BackendServer, with no
 * activity or view model. setUp wires an OkHttp client that trusts the server and resolves its
 * domain to a loopback address, logs a user in, and builds one repository over an in-memory
 * database for each test. getApp's flow is collected to completion with toList; a found article
 * yields an empty emission followed by the loaded article, and getArticle then reads what was
 * stored. The tests cover stored counts, an overwrite on reload, an unknown id that emits once and
 * stores nothing, and the bottom sheet's complete ordered list.
 */
package app.wiki

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.comments.CommentRepository
import app.deeplink.FeatureFlags
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import crash.CrashProxy
import feature.error.ErrorViewModel
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.response.DashboardOrderResponseItem
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import server.WikiStore
import session.SharedDataStore

/** The wiki article screen's loads against the server stand-in: an article's details, stored, and its sub-articles. */
@RunWith(RobolectricTestRunner::class)
class WikiArticleLoadTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    /**
     * Main-thread queries are allowed because runBlocking with Dispatchers.Unconfined runs the
     * repository's database work on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var repository: WikiAppRepository

    @Before
    fun setUp() {
        // Port 443 on ADDRESS lets https URLs for DOMAIN reach the server directly.
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        // Trusting just the server's certificate lets the TLS handshake succeed.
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
        val refresher = TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined)
        // Only the main API's client carries TokenRefreshInterceptor; the onboard API is used for
        // the login itself.
        val api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs, refresher, NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // The auth code is issued by the backend for this user; body!! fails setUp if the login
        // has no body.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)
        // The repository is built only after the token is stored, and on Unconfined so its flows
        // run inside the test's runBlocking.
        repository = WikiAppRepository(api, db, prefs, CommentRepository(), Dispatchers.Unconfined, errors, FeatureFlags(prefs), json)
    }

    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    @Test
    fun anArticleLoadsFromTheServerAndIsStoredWithItsLikeAndCommentCounts() {
        val article = backend.wiki.add("s1", "app1", "Handbook", "How we work", "ada")
        // One comment from the only user gives an expected comment count of 1.
        backend.comments.add(backend.users.values.first(), article.id, "wiki-article", "Thanks")
        // The like set's size gives the count; these ids need not belong to real users.
        backend.wiki.likes[article.id] = mutableSetOf("u1", "u2")
        // toList returns only once getApp's flow completes, collecting every emission.
        val loads = runBlocking { repository.getApp("s1", "app1", article.id).toList() }

        // The first emission carries no article yet; the article arrives in the last.
        assertNull(loads.first().value)
        assertEquals("Handbook", loads.last().value?.title)
        assertEquals(article.id, loads.last().value?.id)
        val stored = runBlocking { repository.getArticle("s1", article.id) }
        assertEquals("Handbook", (stored as Resource.Success).data.title)
        // The stored copy carries the comment count and the like count from the server.
        assertEquals(1, stored.data.commentCount)
        assertEquals(2, stored.data.likeCount?.count)
    }

    @Test
    fun anArticleOpenedAgainIsStoredWithItsNewerTitle() {
        val article = backend.wiki.add("s1", "app1", "Handbook", "How we work", "ada")
        runBlocking { repository.getApp("s1", "app1", article.id).toList() }
        // Index 0 is the only article; the replacement keeps its id and every other field and
        // changes just the title.
        backend.wiki.articles[0] = WikiStore.Article(article.id, "s1", "app1", null, "Handbook, revised", article.text,
            article.authorId, article.created, article.sortOrder)
        runBlocking { repository.getApp("s1", "app1", article.id).toList() }

        val stored = runBlocking { repository.getArticle("s1", article.id) }
        // The second load overwrites the stored row instead of keeping the first title.
        assertEquals("Handbook, revised", (stored as Resource.Success).data.title)
    }

    @Test
    fun anUnknownArticleLoadsNothingAndIsNotStored() {
        val loads = runBlocking { repository.getApp("s1", "app1", "missing").toList() }

        // An unknown id yields a single empty emission and no article.
        assertEquals(1, loads.size)
        assertNull(loads.single().value)
        // Nothing was stored, so the lookup gives an Error instead of a Success.
        assertTrue(runBlocking { repository.getArticle("s1", "missing") } is Resource.Error)
    }

    @Test
    fun theBottomSheetListsAllSubArticlesInTheirOrder() {
        val parent = backend.wiki.add("s1", "app1", "Handbook", "How we work", "ada")
        val titles = (1..12).map { "Chapter $it" }
        titles.forEach { backend.wiki.add("s1", "app1", it, "", "ada", parentId = parent.id) }
        // A top-level article in the same app that is not a child of the handbook, so it must not
        // be listed.
        backend.wiki.add("s1", "app1", "Elsewhere", "", "ada")

        val sheet = FeedLoader(repository, SavedStateHandle(mapOf("senderId" to "s1", "wikiAppId" to "app1", "wikiAppClickedWikiId" to parent.id)))
        var listed: List<String>? = null
        // The observer keeps feedState active and records titles, with a missing title recorded as
        // an empty string.
        sheet.feedState.observeForever { state -> listed = state.articleList.map { it.title.orEmpty() } }
        val deadline = System.currentTimeMillis() + 60_000
        // The loop stops at the first emission, so that emission must already hold the full list.
        while (listed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // All twelve children arrive in insertion order, not a first page of ten.
        assertEquals(titles, listed)
    }

    private companion object {
        const val DOMAIN = "wiki.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.24")
    }

    /**
     * Drops everything the token interceptor reports.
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
         * Only the domain has a value; the other getters return null or empty, and clearSession
         * reports success.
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
