package app.settings.language

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The language screen as the settings' language entry opens it: the language tapped becomes the user's at the server. */
@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {

    @Test
    fun theLanguageTappedIsTheUsersLanguageAtTheServer() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.activeLanguages.add("DE")
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        prefs.preferences.getString("key_content_language", "").set("EN")

        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.language_list)!!
        // The chosen language stands first; the other one is tapped.
        await { list.layoutManager?.findViewByPosition(1) }.performClick()

        assertEquals("DE", await { backend.server.userLanguages[user.id] })
        assertEquals("DE", prefs.preferences.getString("key_content_language", "").get())
    }

    /** Runs the main looper (and its frames) until [value] gives something; the calls run on other threads. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.25.10")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
