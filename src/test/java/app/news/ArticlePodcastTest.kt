/*
 * Opens a blog article carrying podcast languages in BlogArticlesActivity, with read_aloud on at
 * the server and the article_podcast flag on in the preferences, and checks the listen section and
 * what the bound MediaPlaybackService is asked to play. Both tests wait for the fragment's item
 * and the bound service before touching the button; the first checks labels, the row shown for
 * each toggle state and the queued media item, the second switches to cookie-only credentials and
 * inspects the audio request the server recorded.
 */
package app.news

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A blog article with audio (its podcast languages; the article_podcast switch on): the article's listen button
 * hands the article's audio address in its default language to the player of the bound MediaPlaybackService; the
 * player's labels show in the user's language.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePodcastTest {

    @Test
    fun theListenButtonPlaysTheArticlesAudio() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        // Turns the feature on at the server before sign-in, so the session the app loads already
        // has it.
        backend.server.features["read_aloud"] = true
        backend.signIn(container, backend.server.addUser("ada@example.com", "secret"))
        val prefs = container.appPreferences.get()
        // The client-side flag is set after sign-in, on the preferences the container hands out.
        prefs.featureFlags.getBoolean("article_podcast", false).set(true)
        // Two languages, with only "de" marked true; the test expects the audio address to end in
        // "/de", so the marked language is played, not the first in the list.
        val news = News("a1", "app1", "s1", title = "Summer party", teaserText = "We meet at the lake.", published = true,
            permissions = PermissionsResponse(comment = true, like = true),
            podcastLanguages = listOf(PodcastLanguagesResponse("fr", false), PodcastLanguagesResponse("de", true)))
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        await { fragment.newsItemState }
        // Clicking before the service is bound would leave nothing to receive the media item, so
        // the test waits for the binding first.
        val service = await { fragment.viewModel.mediaPlaybackServiceStarter.mediaPlaybackService }
        val labels = fragment.binding.sectionInclude
        await { labels.listenText.text.toString().ifEmpty { null } }
        assertEquals(listOf("Listen", "Pause", "Loading…"), listOf(labels.listenText, labels.pauseText, labels.loadingText).map { it.text.toString() })
        // One row shows, of the player's state: pause while the audio plays, listen once it stops.
        val rows = listOf(labels.nameLayout, labels.emailLayout, labels.detailLayout)
        assertEquals(View.VISIBLE, labels.root.visibility)
        // With the first argument true the pause row alone must show; with it false, the listen
        // row alone. The loading row stays hidden in both.
        fragment.viewModel.setToggleState(true, false)
        await { rows.map { it.visibility }.takeIf { it == listOf(View.GONE, View.VISIBLE, View.GONE) } }
        fragment.viewModel.setToggleState(false, false)
        await { rows.map { it.visibility }.takeIf { it == listOf(View.VISIBLE, View.GONE, View.GONE) } }

        fragment.binding.articleActions.primaryButton.performClick()
        // The player gets its media item asynchronously after the click, so the test polls until
        // currentMediaItem is set.
        val item = await { service.player.currentMediaItem }
        // The address is built from the stored domain, the article id a1 and the language code,
        // under /web/articles/audio/blog-articles.
        assertEquals("https://${prefs.getDomain()}/web/articles/audio/blog-articles/a1/de", item.localConfiguration?.uri.toString())
        assertEquals("Summer party", item.mediaMetadata.title.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theListenButtonOfAWebSessionSendsEachStoredCookieWithTheAudioRequest() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        backend.server.features["read_aloud"] = true
        backend.signIn(container, backend.server.addUser("bea@example.com", "secret"))
        val prefs = container.appPreferences.get()
        prefs.featureFlags.getBoolean("article_podcast", false).set(true)
        val news = News("a1", "app1", "s1", title = "Summer party", teaserText = "We meet at the lake.", published = true,
            permissions = PermissionsResponse(comment = true, like = true), podcastLanguages = listOf(PodcastLanguagesResponse("de", true)))
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        await { fragment.newsItemState }
        await { fragment.viewModel.mediaPlaybackServiceStarter.mediaPlaybackService }
        // A web session: no access token, the session's cookies stored.
        prefs.setAccessToken("")
        prefs.setCookie("COYOSESSION=s1")
        // Two setCookie calls; the test expects both cookies on the request, so each call adds to
        // the stored cookies.
        prefs.setCookie("lang=de")

        // The player's HTTPS connections keep the JVM's trust of their first use (another test's stand-in): they trust this one.
        val trust = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder()
            .addTrustedCertificate(backend.server.certificate.certificate).build().sslSocketFactory())
        try {
            fragment.binding.articleActions.primaryButton.performClick()
            val audio = await {
                // takeRequest with a zero timeout returns null once no request is queued, which
                // ends the sequence; requests before the audio one are consumed and dropped, and
                // the await retries while none matches.
                generateSequence { backend.server.server.takeRequest(0, TimeUnit.MILLISECONDS) }
                    .firstOrNull { it.path.orEmpty().startsWith("/web/articles/audio/blog-articles/a1/de") }
            }
            // Splitting on "; " into a set makes the check independent of the order the cookies
            // are sent in.
            assertEquals(setOf("COYOSESSION=s1", "lang=de"), audio.getHeader("Cookie")?.split("; ")?.toSet())
        } finally {
            controller.pause().stop().destroy()
            // Restored in finally because the default factory is JVM-wide and would otherwise stay
            // set for every later HTTPS connection.
            HttpsURLConnection.setDefaultSSLSocketFactory(trust)
        }
    }

    /** Runs the main looper until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // Same polling as elsewhere: main looper idled, value checked, 25 ms pause, failing after
        // 60 000 ms.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * The backend gets its own loopback address, separate from the other test classes.
         */
        private val backend = AppBackend("127.0.20.131")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
