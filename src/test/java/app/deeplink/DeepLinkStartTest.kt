package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A link opened with the app: the launcher activity keeps the link (MainActivity.onResume), the start routes a
 * signed-in user to the home screen, and the home screen hands the kept link to DeepLinkRouter, which opens the
 * linked event's details.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {

    @Test
    fun anEventLinkOpensTheEventsDetailsFromTheStart() {
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.globalPermissions[user.id] = listOf("ACCESS_EVENTS")
        backend.server.events.add("Summer party", "Garden", "2099-07-01T18:00:00", "2099-07-01T23:00:00")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // What the application's start runs for a signed-in user: the user's permissions (/me) and the features.
        app.permissionManager.refresh()
        app.permissionManager.checkPermissions { }
        await { prefs.globalPermissions.takeIf { "ACCESS_EVENTS" in it } }

        // The link as Android hands it to the launcher activity.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .setData(Uri.parse("https://${backend.domain}/events/summer-party"))
        var activity: Activity? = null
        while (activity !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            if (activity !is HomeActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
        val home: Activity = activity
        val details = await {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == EventDetailsActivity::class.java.name }
        }
        assertEquals("summer-party", details.getStringExtra("eventIdOrSlug"))
        assertEquals("", prefs.deepLink)

        val screen = Robolectric.buildActivity(EventDetailsActivity::class.java, details).setup().get()
        await { screen.getBinding().collapsingToolbar.title?.toString()?.takeIf { it == "Summer party" } }
    }

    /** Runs the main looper until [value] gives something (the start's calls run on other threads). */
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
        val backend = AppBackend("127.0.16.83")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
