/*
 * Checks that TranslationLoader gives the English labels served by the backend priority over the
 * app's bundled strings, on backend majors 40 and 25. It also checks that the bundled strings
 * remain when the labels request cannot connect. Each test starts a BackendServer on port 443 at a
 * fixed loopback address. It calls the server through Retrofit over an OkHttp client that trusts
 * only that server's certificate and resolves DOMAIN to that address. loaderOn writes the version
 * to both the server and the preferences before it constructs the loader, then idles the main
 * looper so the load's results are delivered before translate is called.
 */
package app.translations

import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.network.HostOverrideInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import java.net.InetAddress
import java.util.Locale
import kotlinx.serialization.json.Json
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
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import server.BackendServer

/** The profile labels: the server's overrides over the bundled ones, fetched from the path that the backend version asks for. */
@RunWith(RobolectricTestRunner::class)
class TranslationLoaderTest {

    /**
     * Lenient decoding: unknown keys are skipped, and invalid values fall back to the property
     * defaults.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val backend = BackendServer(DOMAIN)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var prefs: AppPreferences
    private lateinit var api: CoyoApiInterface

    @Before
    fun setUp() {
        // Fixes the default locale so the loader's language does not depend on the machine running
        // the test; the server's labels are seeded under "EN".
        Locale.setDefault(Locale.ENGLISH)
        // Port 443 is the default port for the https URLs the client calls.
        backend.start(443, ADDRESS)
        prefs = AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, json)
        prefs.setDomain(DOMAIN)
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build()
        val client = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Only DOMAIN is mapped to the server; every other name goes through the system
                // resolver, where a name under .invalid never resolves.
                override fun lookup(hostname: String) = if (hostname == DOMAIN) listOf(ADDRESS) else Dns.SYSTEM.lookup(hostname)
            })
            .addInterceptor(HostOverrideInterceptor(prefs))
            .build()
        // The host in this base URL is not mapped by the DNS above; the test relies on
        // HostOverrideInterceptor sending requests to the domain kept in the preferences.
        api = Retrofit.Builder().baseUrl("https://dev.messenger.example")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build()
            .create(CoyoApiInterface::class.java)
        // Only two keys are served, so every "location" variant has to come from the bundled
        // strings.
        backend.translations["EN"] = mapOf("company" to "Employer", "USER.PHONE" to "Telephone")
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun loaderOn(major: Int): TranslationLoader {
        // Server and preferences get the same major version, so the loader chooses the labels path
        // that this server version answers.
        backend.backendVersion = Triple(major, 0, 0)
        prefs.backendVersion = BackendVersion(major)
        return TranslationLoader(api, prefs, context.resources).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun serverLabelsOverrideTheBundledOnesOnCurrentAndOlderBackends() {
        // 40 and 25 stand for a current and an older backend; the same server labels are expected
        // on both.
        for (major in listOf(40, 25)) {
            val loader = loaderOn(major)
            assertEquals("Employer", loader.translate("company"))
            assertEquals("Telephone", loader.translate("USER.PHONE"))
            // keys the server leaves out keep the bundled label under each of their variants
            val location = context.getString(R.string.user_card_location_label)
            assertEquals(location, loader.translate("location"))
            assertEquals(location, loader.translate("MODULE.PROFILE.GROUP.LOCATION"))
            // A key known to neither source comes back unchanged.
            assertEquals("no.such.key", loader.translate("no.such.key"))
        }
    }

    @Test
    fun withNoConnectionTheBundledLabelsStay() {
        // The server's name doesn't resolve (no connection): the labels request fails.
        prefs.setDomain("nowhere.invalid")
        val loader = loaderOn(40)
        // "company" falls back to the bundled string, where the other test gets "Employer".
        assertEquals(context.getString(R.string.connected_status_workplace), loader.translate("company"))
    }

    private companion object {
        const val DOMAIN = "labels.test"
        /**
         * Resolved once, when the class loads; a literal address needs no DNS lookup.
         */
        val ADDRESS: InetAddress = InetAddress.getByName("127.0.0.5")
    }
}
