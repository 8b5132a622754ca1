package app.onboarding

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The forced update: once the server answers the app's version header with MESSENGER_VERSION_OUTDATED, the home
 * screen of a signed-in user hands over to the update screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateEnforcementTest {

    @Test
    fun anOutdatedAppVersionOpensTheUpdateScreen() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        backend.server.minimumClientVersion = "99.0.0"

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shown = await {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == EnforceAppUpdateActivity::class.java.name }
        }
        assertEquals(EnforceAppUpdateActivity::class.java.name, shown.component?.className)
        // The update screen opens and shows its button.
        val update = Robolectric.buildActivity(EnforceAppUpdateActivity::class.java, shown).setup().visible().get()
        assertTrue(update.findViewById<android.view.View>(com.quaranix.messenger.android.R.id.button_5)!!.isShown)
    }

    @Test
    fun theUpdateScreenReplacesTheAppsTask() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val user = backend.server.addUser("bea@example.com", "secret")
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        backend.server.minimumClientVersion = "99.0.0"

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shown = try {
            await {
                generateSequence { shadowOf(home).nextStartedActivity }
                    .firstOrNull { it.component?.className == EnforceAppUpdateActivity::class.java.name }
            }
        } finally {
            backend.server.minimumClientVersion = "0.0.0"
        }
        // It opens in a new task that clears the old one, so Back cannot lead to the outdated app.
        assertEquals(listOf(true, true), listOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK).map { shown.flags and it != 0 })
    }

    /** Runs the main looper until [value] gives something (the home screen's loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.0.93")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
