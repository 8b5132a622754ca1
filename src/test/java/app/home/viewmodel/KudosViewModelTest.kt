/*
 * Builds KudosViewModel over a single PostRepository wrapped three ways, on a Ktor client that
 * reaches a per-test BackendServer over TLS with a saved session. The submit tests compare the
 * view model's returned TimelineItemResponse with what the server stored in its timeline. One
 * checks a two-answer poll and then a kudos. Another checks that a one-answer poll yields
 * ErrorResult and stores nothing. The category test fills the repository's cache first and then
 * reads the categories through fetchCategory's callback. awaitResult idles the main looper and
 * polls submitStateFlow until a predicate holds.
 */
package app.home.viewmodel

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.model3.CurrentUserState
import app.model3.ErrorResult
import app.model3.SuccessState
import app.post.PostLookup
import app.post.PostRepositoryHolder
import app.post.PostRepositoryWrapper
import app.repository.PostRepository
import app.search.ApiService
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.response.TimelineItemResponse
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.SessionStore

/**
 * The poll-or-kudos screen's posts (KudosViewModel, as the Koin graph builds it over PostRepository and the Ktor
 * API layer): a poll reaches the timeline with its answers, a kudos with its category and the praised colleague;
 * a poll the server refuses leaves the screen an error; the categories the server defines are offered.
 */
@RunWith(RobolectricTestRunner::class)
class KudosViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = BackendServer(DOMAIN)
    private val store = SessionStore(PreferenceDataStoreFactory.create { File(context.filesDir, "session.preferences_pb") })
    private lateinit var viewModel: KudosViewModel
    private lateinit var posts: PostRepository
    /**
     * The signed-in user, set in setUp and used as the poll's recipient in the submit tests.
     */
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        // Port 443 on ADDRESS lets https URLs for DOMAIN with the default port reach this server.
        backend.start(443, ADDRESS)
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val okHttp = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN maps to the loopback ADDRESS; other hosts use the system resolver.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .build()
        val client = HttpClient(OkHttp) {
            engine { preconfigured = okHttp }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        user = backend.addUser("ada@example.com", "secret")
        runBlocking { store.saveSession(DOMAIN, backend.issueAccessToken(user), null, emptyList(), user.id, true) }
        posts = PostRepository(ApiService(client, store), store)
        // All three wrappers share the same posts. The category test fills the cache through posts
        // and then reads it via the view model.
        viewModel = KudosViewModel(PostRepositoryHolder(posts), PostRepositoryWrapper(posts), PostLookup(posts, store))
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aPollPostsItsAnswersAndAKudosItsCategory() {
        val bob = backend.addUser("bob@example.com", "secret")

        // The user's own id given here comes back as the only recipient, both in the stored post
        // and in the returned item.
        viewModel.submitPoll("Where do we eat?", listOf("Pizza", "Sushi"), emptyList(), user.id, emptyList())

        // The default predicate stops at success or error. The cast then fails the test if the
        // poll was refused.
        val poll = (awaitResult() as SuccessState<*>).data as TimelineItemResponse
        val stored = backend.timeline.posts.single()
        assertEquals(stored.id, poll.id)
        assertEquals(model.response.ItemType.POST, poll.itemType)
        assertEquals(listOf("Pizza", "Sushi"), stored.options)
        assertEquals(listOf(user.id), stored.recipientIds)
        assertEquals(listOf(user.id), poll.recipients?.map { it.id })
        assertEquals(listOf("Pizza", "Sushi"), poll.data?.options?.map { it.answer })

        viewModel.submitKudos("Thanks for the help", "THANKS", listOf(bob.id), emptyList(), user.id, emptyList())

        // Right after submitKudos the flow may still hold the poll's success. Waiting for data
        // that is not the poll object skips that stale state.
        val kudos = (awaitResult { it is SuccessState<*> && it.data !== poll } as SuccessState<*>).data as TimelineItemResponse
        // The timeline now holds two posts, so the kudos is picked by the id the view model
        // returned.
        val praise = backend.timeline.posts.single { it.id == kudos.id }
        assertEquals("praise", praise.type)
        assertEquals("THANKS", praise.praiseType)
        assertEquals(listOf(bob.id), praise.praisedIds)
    }

    @Test
    fun aPollWithOneAnswerIsRefused() {
        // A single answer: the server refuses it, so the test expects ErrorResult and an empty
        // timeline.
        viewModel.submitPoll("Where do we eat?", listOf("Pizza"), emptyList(), user.id, emptyList())

        assertTrue(awaitResult() is ErrorResult)
        assertTrue(backend.timeline.posts.isEmpty())
    }

    @Test
    fun theServersKudosCategoriesAreOfferedOnceCached() {
        // Id-to-name pairs; the assertion expects the names in the order they were added.
        backend.kudosCategories += "thanks" to "Thank you"
        backend.kudosCategories += "team" to "Team player"

        // What the home screen's view model does as it starts (FetchKudosCategories).
        runBlocking { posts.cacheCustomKudosCategories() }

        var offered: List<model.response.KudosCategory>? = null
        // The callback runs in the view model's scope, so offered stays null until the main looper
        // runs it.
        viewModel.fetchCategory { categories: List<model.response.KudosCategory>? -> offered = categories }
        val deadline = System.currentTimeMillis() + 60_000
        // If the deadline passes, offered is still null and the assertion below fails with null
        // against the expected names.
        while (offered == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Thank you", "Team player"), offered?.map { it.name })
    }

    /** Runs the main looper until the submission has its outcome (the post goes out in the view model's scope). */
    private fun awaitResult(done: (CurrentUserState) -> Boolean = { it is SuccessState<*> || it is ErrorResult }): CurrentUserState {
        val deadline = System.currentTimeMillis() + 60_000
        var state = viewModel.submitStateFlow.value
        while (!done(state)) {
            // Past the 60-second deadline, check throws and prints the last submit state.
            check(System.currentTimeMillis() < deadline) { "submit state: $state" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = viewModel.submitStateFlow.value
        }
        return state
    }

    private companion object {
        const val DOMAIN = "kudos.test"
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.57")
    }
}
