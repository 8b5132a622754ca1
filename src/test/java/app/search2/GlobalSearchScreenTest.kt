package app.search2

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.home.viewmodel.GlobalSearchViewModel
import app.model3.SuccessState
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import java.io.File
import java.net.InetAddress
import java.security.Security
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import model.response.GlobalSearchResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.SharedDataStore

/**
 * The global search screen, opened from the home toolbar's search item: its toolbar becomes the action bar with
 * one back button, which leaves the screen, and one title, and a term typed into its field and sent finds the server
 * stand-in's pages.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchScreenTest {

    @Test
    fun theSearchScreenOpensAndFindsPages() {
        val user = backend.addUser("ada@example.com", "secret")
        backend.search.add("Adamant Fans")
        backend.search.add("Kitchen")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = c.appPreferences.get()
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        val login = runBlocking { c.onboardApi.get().authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
        val token = checkNotNull(login.body()) { "${login.raw().request.url} ${login.code()}" }.access_token
        prefs.setAccessToken(token)
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)
        // The session that the login keeps for the Ktor client.
        runBlocking { GlobalContext.get().get<SharedDataStore>().saveSession(DOMAIN, token, null, emptyList(), user.id, true) }

        // The dashboard's toolbar offers the search item, which opens the search screen.
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val menu = home.get().toolbarBinding.homeFragmentToolbar.menu
        await { menu.findItem(R.id.menu_search) }
        while (shadowOf(home.get()).nextStartedActivity != null) continue
        menu.performIdentifierAction(R.id.menu_search, 0)
        val opened = Robolectric.buildActivity(GlobalSearchActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        val screen = opened.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(screen.toolbarBinding.homeFragmentToolbar, screen.findViewById<View>(com.quaranix.messenger.android.R.id.home_fragment_toolbar))
        assertEquals(View.VISIBLE, screen.findViewById<View>(com.quaranix.messenger.android.R.id.home_fragment_toolbar_back)!!.visibility)
        // One back arrow and one title: the fragment's, not the action bar's own as well.
        assertNull(screen.toolbarBinding.homeFragmentToolbar.navigationIcon)
        assertNull(screen.toolbarBinding.homeFragmentToolbar.title)

        // A term typed into the screen's field and sent with the keyboard's search key.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        fragment.binding.inputField.setText("ada")
        fragment.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = ViewModelProvider(screen)[GlobalSearchViewModel::class.java]
        val found = await { (results.searchStateFlow.value as? SuccessState<*>)?.data as GlobalSearchResponse? }
        assertEquals(listOf("Adamant Fans"), found.result.page!!.hits.map { it.defaultTitle })
        // The back arrow leaves the screen.
        screen.findViewById<View>(com.quaranix.messenger.android.R.id.home_fragment_toolbar_back)!!.performClick()
        assertTrue(screen.isFinishing)
        listOf(opened, home).forEach { it.pause().stop().destroy() }
    }

    /** Runs the main looper until [value] gives something; the request answers on OkHttp's threads. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /** The domain the user typed: the stand-in's own loopback address. */
        const val DOMAIN = "127.0.0.43"
        var backend = BackendServer(DOMAIN)

        /** The app's JVM trusts the stand-in's certificate through its trust-store setting, before the app starts. */
        @BeforeClass @JvmStatic
        fun startTheServer() {
            // The JVM's own TLS classes (the stand-in's side) can't start while Robolectric's Conscrypt provider
            // stands first: they start here without it.
            val conscrypt = Security.getProviders().firstOrNull()?.takeIf { it.name == "Conscrypt" }
            conscrypt?.let { Security.removeProvider(it.name) }
            try {
                SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket().close()
            } finally {
                conscrypt?.let { Security.insertProviderAt(it, 1) }
            }
            val trustStore = File("target/global-search-truststore.p12").also { backend.writeTrustStore(it) }
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            backend.start(443, InetAddress.getByName(DOMAIN))
        }

        @AfterClass @JvmStatic
        fun stopTheServer() {
            backend.shutdown()
            // A rerun of the class (surefire reruns a failed test) starts a new stand-in: a stopped one can't start again.
            backend = BackendServer(DOMAIN)
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
        }
    }
}
