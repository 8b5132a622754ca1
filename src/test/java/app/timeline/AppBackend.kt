package app.timeline

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.chat.AppPreferences
import app.databinding.DualActionBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.PostEditorBinding
import app.di.ServiceContainer
import app.onboarding.DomainInputFragment
import app.onboarding.OnBoardingLoginFragment
import app.onboarding.WelcomeFragment
import app.onboarding.loginButton
import app.onboarding.loginPasswordInput
import app.onboarding.loginUsernameInput
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import java.io.File
import java.net.InetAddress
import java.security.Security
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.StartApp

/**
 * The server stand-in for tests that run the app's own graph against it: it listens on its own loopback
 * address [domain] (the domain the user types), and the app's JVM trusts its certificate through the
 * trust-store setting, set before the app starts (from a test class's @BeforeClass) and cleared after.
 */
class AppBackend(val domain: String) {

    var server = BackendServer(domain)
        private set

    fun start() {
        // The JVM's own TLS classes (the stand-in's side) can't start while Robolectric's Conscrypt provider
        // stands first: they start here without it.
        val conscrypt = Security.getProviders().firstOrNull()?.takeIf { it.name == "Conscrypt" }
        conscrypt?.let { Security.removeProvider(it.name) }
        try {
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket().close()
        } finally {
            conscrypt?.let { Security.insertProviderAt(it, 1) }
        }
        val trustStore = File("target/truststore-$domain.p12").also { server.writeTrustStore(it) }
        System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        server.start(443, InetAddress.getByName(domain))
    }

    fun stop() {
        server.shutdown()
        // A stopped stand-in can't start again: a rerun of the class (surefire's rerun of a failed test) starts a new one.
        server = BackendServer(domain)
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
    }

    /** Signs [user] in as the app does after the domain step (API context, OAuth code), in the app's graph [c]. */
    fun signIn(c: ServiceContainer, user: BackendServer.User): AppPreferences {
        val prefs = c.appPreferences.get()
        prefs.setDomain(domain)
        // The domain step stores the server's version (BackendVersionFetcher); screens read it.
        prefs.setBackendVersion(server.backendVersion.let { BackendVersion(it.first, it.second, it.third) })
        prefs.preferences.getString("api_context", "web").set("api")
        val login = runBlocking { c.onboardApi.get().authCodeLogin(server.issueAuthCode(user), "authorization_code") }
        prefs.setAccessToken(checkNotNull(login.body()) { "${login.raw().request.url} ${login.code()}" }.access_token)
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)
        return prefs
    }

    /**
     * Logs [user] in from the app's start as a user does: the welcome screen, the domain and the password form,
     * which give a web session (its cookie and CSRF token); returns once the login hands on to the home screen.
     */
    fun logIn(user: BackendServer.User) {
        val onboarding = StartApp.launch() as OnBoardingActivity
        fun shown() = onboarding.supportFragmentManager.findFragmentById(onboarding.binding.fragmentContainer.id)
        DataBindingUtil.getBinding<DualActionBinding>(await { shown() as? WelcomeFragment }.requireView())!!.secondaryButton.performClick()
        val domainStep = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(await { shown() as? DomainInputFragment }.requireView())!!
        domainStep.domainInput.setText(domain)
        domainStep.submitButton.performClick()
        val form = DataBindingUtil.getBinding<PostEditorBinding>(await { shown() as? OnBoardingLoginFragment }.requireView())!!
        form.loginUsernameInput.setText(user.email)
        form.loginPasswordInput.setText(user.password)
        form.loginButton.performClick()
        await { shadowOf(onboarding).nextStartedActivity }
    }

    /** Runs the main looper until [value] gives something (the login's calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }
}
