/*
 * Checks the event list's three tabs against a local HTTPS backend, from login through to
 * answering an invitation. The test builds an HTTP client that trusts the backend's certificate
 * and resolves DOMAIN to ADDRESS, signs a user in, and seeds three events. For each tab, tab()
 * first runs an EventRemoteMediator refresh that writes events into the in-memory database. It
 * then reads the first page of the tab's paging source from that database. Answering the
 * invitation must update the server, the stored event, the participant list and every tab.
 */
package app.event.details

import android.preference.PreferenceManager
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.dispatch.ContextHolder
import app.chat.AppPreferences
import app.model2.Event
import app.network.HostOverrideInterceptor
import app.network.TokenRefreshInterceptor
import app.paging.EventRemoteMediator
import app.sync.TokenRefresher
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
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
import repository.EventRepository
import retrofit2.Retrofit
import server.BackendServer
import session.SharedDataStore
import ui.list.ListItem

/**
 * The event list's tabs as EventListScreen pages them: each tab's remote mediator loads the user's events from
 * the server stand-in into the memory database, where the tab's paging source reads them; an answer moves an
 * event from the invited tab to the attending one.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class EventListTest {

    /**
     * Robolectric supplies the application context that the database and the shared preferences
     * are built on.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Lenient decoding that skips unknown keys and falls back to defaults for values that don't
     * fit, so extra server fields can't break parsing.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    /**
     * Each test instance gets its own backend and database, and tearDown releases both after the
     * test.
     */
    private val backend = BackendServer(DOMAIN)
    /**
     * Main-thread queries are allowed because runBlocking runs the repository and paging reads on
     * the test thread itself.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        // Closed before the backend shuts down; neither one is reused by another test.
        db.close()
        backend.shutdown()
    }

    @Test
    fun tabsListTheUsersEventsAndAnAnswerMovesAnInvitation() = runBlocking {
        // The backend must be listening on port 443 of ADDRESS before any request, because the DNS
        // override sends DOMAIN there.
        backend.start(443, ADDRESS)
        val prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        // Switches the api_context preference from its default "web" to "api"; NoStore's
        // isApiContext also answers true.
        prefs.preferences.getString("api_context", "web").set("api")
        // Trusts only the backend's own certificate, so TLS succeeds against it without any system
        // trust store.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val base = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is redirected; every other host name resolves through the system as
                // usual.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // The base URL's host is not DOMAIN, so requests reach the backend only by way of
        // HostOverrideInterceptor, which gets prefs after setDomain(DOMAIN).
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).client(client).build()
        // The onboarding API uses the base client without token refresh, so the login call below
        // can't trigger a refresh of its own.
        val onboardApi = retrofit(base).create(OnboardApiInterface::class.java)
        val errors = ErrorViewModel(ContextHolder(context, 11))
        // Refreshes run on Dispatchers.Unconfined, which means inline on the calling thread, and
        // go through onboardApi and NoStore.
        val api = retrofit(base.newBuilder().addInterceptor(TokenRefreshInterceptor(prefs,
            TokenRefresher(prefs, onboardApi, NoStore, Dispatchers.Unconfined), NoCrashes, errors)).build())
            .create(CoyoApiInterface::class.java)
        val user = backend.addUser("ada@example.com", "secret")
        // Exchanges a backend-issued auth code for an access token; body()!! fails the test if the
        // login response has no body.
        prefs.setAccessToken(onboardApi.authCodeLogin(backend.issueAuthCode(user), "authorization_code").body()!!.access_token)
        prefs.setLoggedIn(true)
        // Three events: a public future one, a private future one that invites only this user, and
        // a past one that no tab may list.
        backend.events.add("Summer party", "Garden", "2099-07-01T18:00:00", "2099-07-01T23:00:00")
        val invitation = backend.events.add("Board meeting", "Room 1", "2099-03-01T10:00:00", "2099-03-01T11:00:00",
            isPublic = false, invited = setOf(user.id))
        backend.events.add("Old meeting", "Room 2", "2000-01-01T10:00:00", "2000-01-01T11:00:00")
        // The repository's dependencies are properties, so each must be set before tab() or
        // updateStatus uses it.
        val repository = EventRepository().apply {
            coyoApiInterface = api
            memoryDatabase = db
            errorHandler = errors
        }

        // Tab 0 (ALL) lists upcoming events in start order: the March meeting comes before the
        // July party, and the event from 2000 is left out.
        assertEquals(listOf("Board meeting", "Summer party"), tab(api, repository, 0, EventStatus.ALL).map { it.name })
        // The list shows each month's events under the month's header (MonthHeaderBuilder).
        val rows = object : PagingDataPresenter<ListItem>(Dispatchers.Unconfined) {
            // Presenter events are ignored; only snapshot() is read.
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ListItem>) {}
        }
        // withMonthHeaders inserts a HeaderItem before the first event of each month.
        rows.collectFrom(withMonthHeaders(PagingData.from(tab(api, repository, 0, EventStatus.ALL))))
        // Header rows are mapped to their text and event rows to the event's name.
        assertEquals(listOf("March 2099", "Board meeting", "July 2099", "Summer party"),
            rows.snapshot().map { (it as? HeaderItem)?.header ?: (it as EventItem).event.name })
        // The pending tab holds only the unanswered private invitation, not the public party.
        val invited = tab(api, repository, 1, EventStatus.PENDING)
        assertEquals(listOf("Board meeting"), invited.map { it.name })
        // Before the answer, nothing is in the attending tab.
        assertEquals(listOf<String>(), tab(api, repository, 2, EventStatus.ATTENDING).map { it.name })

        // single() throws unless exactly one invitation is pending.
        repository.updateStatus(invited.single(), EventStatus.ATTENDING)

        // The server records the answer under the user's id.
        assertEquals("ATTENDING", invitation.answers[user.id])
        // The locally stored copy of the event now carries the new status.
        assertEquals(EventStatus.ATTENDING, repository.getEvent(invitation.id)?.status)
        // The server now lists the user as the invitation's only participant.
        assertEquals(listOf("ada"), repository.getEventParticipants(invitation.id)?.content?.map { it.displayName })
        // After a fresh refresh, the attending tab lists the event.
        assertEquals(listOf("Board meeting"), tab(api, repository, 2, EventStatus.ATTENDING).map { it.name })
        // Without a new mediator refresh, the pending tab's source already reads empty, so the
        // answer changed the local store too.
        assertTrue(page(EventPagingSourceFactory(repository, 1)()).isEmpty())
    }

    /** What one tab shows after its mediator's refresh: the first page of its paging source. */
    private suspend fun tab(api: CoyoApiInterface, repository: EventRepository, kind: Int, status: EventStatus): List<Event> {
        // A refresh from an empty state: no loaded pages, no anchor, pages of 20, no leading
        // placeholders.
        val result = EventRemoteMediator(api, db, status)
            .load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(pageSize = 20), 0))
        // The message is the result's toString, so a failure shows the Error's throwable.
        assertTrue(result.toString(), result is RemoteMediator.MediatorResult.Success)
        // kind picks the tab's source; invoking the factory gives a fresh PagingSource to load.
        return page(EventPagingSourceFactory(repository, kind)())
    }

    /**
     * Loads one refresh page of at most 20 events with no key and no placeholders; the cast throws
     * if the source returns Error or Invalid.
     */
    private suspend fun page(source: PagingSource<Int, Event>): List<Event> =
        (source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data

    private companion object {
        /**
         * The backend is created for this name, and the DNS override and the preferences both
         * point at it.
         */
        const val DOMAIN = "events.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.27")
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
