/*
 * Checks ContactSearchViewModel against contacts synced from a local BackendServer. The single
 * test starts the server and wires the preferences and OkHttp clients as ContactRepositoryTest
 * does. It signs ada in, adds bob and carl, and lets ContactsInteractor load all users and the
 * current one into a Room database. The view model reads that database through contactDao3, runs
 * Rx work on the trampoline scheduler and gets a lambda that runs each Runnable at once, so search
 * work happens on the test thread and idling the main looper delivers the results. Its paged lists
 * are then compared with expected contact ids, first for an empty query and then for names.
 */
package app.contacts

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.TranslationRepository
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.model2.Contact
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import crash.CrashProxy
import feature.error.ErrorViewModel
import interactor.ContactsInteractor
import io.reactivex.schedulers.Schedulers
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore

/** The colleague directory: the users that the stand-in serves are synced and listed a page at a time, the user left out; a name narrows it. */
@RunWith(RobolectricTestRunner::class)
class ContactSearchViewModelTest {

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * A new instance per test gives a new BackendServer, which tearDown shuts down even when the
     * test fails.
     */
    private val backend = BackendServer(DOMAIN)

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun theDirectoryListsTheSyncedColleaguesButNotTheUser() {
        // Port 443 is the default port of the https requests sent to DOMAIN.
        backend.start(443, ADDRESS)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Stores "api" under the api_context key, matching NoStore's isApiContext answer.
        prefs.preferences.getString("api_context", "web").set("api")
        // Only the server's certificate is trusted by the clients built here.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // DOMAIN resolves to ADDRESS; every other host goes to the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build()
        // Sign-in uses the base client, without the token interceptor, since no token exists yet.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // The contact API adds TokenRefreshInterceptor on top of the base client's TLS, DNS and
        // host settings.
        val api = retrofit(base.newBuilder()
            .addInterceptor(TokenRefreshInterceptor(prefs, TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors))
            .build()).create(CoyoApiInterface::class.java)
        // ada is created first and signed in below; bob and carl are the colleagues the directory
        // should list.
        val user = backend.addUser("ada@example.com", "secret")
        val bob = backend.addUser("bob@example.com", "secret")
        val carl = backend.addUser("carl@example.com", "secret")
        // body()!! fails the test at once if the server rejects the authorization code.
        prefs.setAccessToken(runBlocking { onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
            .body()!!.access_token)
        prefs.setLoggedIn(true)

        // Main-thread queries are allowed because the paging and DAO reads run on the test thread;
        // the finally block closes the database even when an assertion fails.
        val database = Room.databaseBuilder(context, CoyoDatabase::class.java, "directory.db").allowMainThreadQueries().build()
        try {
            val interactor = ContactsInteractor(api, prefs, Any(), database.contactDao2(), ContactRepository().apply { this.database = database })
            // blockingGet makes both loads finish before the view model is built: loadContacts
            // fills the contact table and loadCurrentContact resolves ada as the current user,
            // whom the listing leaves out.
            interactor.loadContacts().blockingGet()
            interactor.loadCurrentContact().blockingGet()

            // Schedulers.trampoline runs Rx work on the calling thread, and the lambda runs each
            // Runnable immediately, so nothing waits on another thread.
            val viewModel = ContactSearchViewModel(Schedulers.trampoline(), interactor, errors, database.contactDao3(),
                MutableLiveData<Any>(), database.notificationDao(), { it.run() }, prefs, false,
                TranslationRepository(context, database.itemDao2(), api))
            // The screen observes the results, which follow the paged list of the latest search.
            viewModel.results.observeForever { }
            // An empty query lists everyone but the current user; pagedContacts is read only after
            // search, and !! requires search to have set it by then.
            viewModel.search("")
            var page: PagedList<Contact>? = null
            viewModel.pagedContacts!!.observeForever { page = it }
            // Idling the main looper delivers the PagedList to the observer, so page holds it
            // afterwards.
            shadowOf(Looper.getMainLooper()).idle()

            // As a set the ids are bob's and carl's; ada is missing because she is the signed-in
            // user.
            assertEquals(setOf(bob.id, carl.id), page!!.snapshot().map { it.id }.toSet())
            // loading is expected to still read true once the first page has arrived.
            assertEquals(true, viewModel.loading.value)

            // A name narrows the list to the colleagues whose names hold it (the contacts' full-text table), also
            // after a name changed.
            fun found(name: String): List<String> {
                // Each call searches again and observes pagedContacts as it is now, so an earlier
                // query's list is not read; earlier observers stay attached.
                viewModel.search(name)
                var found: PagedList<Contact>? = null
                viewModel.pagedContacts!!.observeForever { found = it }
                shadowOf(Looper.getMainLooper()).idle()
                // The ids of what the new query loaded, in list order.
                return found!!.snapshot().map { it.id }
            }
            // "bob" matches only bob's name, not ada's or carl's.
            assertEquals(listOf(bob.id), found("bob"))
            val dao = database.contactDao3()
            // Only the display name changes, through copy on the stored row, and the update goes
            // through contactDao3, the DAO the view model reads.
            dao.update(runBlocking { dao.loadContact(carl.id) }!!.copy(displayName = "Carla Lee"))
            // Lowercase "lee" finds "Carla Lee", so the match ignores case and follows the update
            // just made.
            assertEquals(listOf(carl.id), found("lee"))
        } finally {
            database.close()
        }
    }

    /**
     * This class's own domain and loopback address, different from the other test classes'.
     */
    private companion object {
        const val DOMAIN = "directory.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.7")
    }

    /**
     * Drops whatever TokenRefreshInterceptor reports to crash logging.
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
         * getDomain answers DOMAIN while every token, cookie and user getter answers null.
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
