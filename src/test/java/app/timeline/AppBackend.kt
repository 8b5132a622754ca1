package app.timeline

import app.chat.AppPreferences
import app.di.ServiceContainer
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import java.io.File
import java.net.InetAddress
import java.security.Security
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import server.BackendServer

/**
 * The server stand-in for tests that run the app's own graph against it: it listens on its own loopback
 * address [domain] (the domain the user types), and the app's JVM trusts its certificate through the
 * trust-store setting, set before the app starts (from a test class's @BeforeClass) and cleared after.
 */
class AppBackend(val domain: String) {

    val server = BackendServer(domain)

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
}
