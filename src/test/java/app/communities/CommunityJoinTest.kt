package app.communities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A community's details join it on the server (CommunityLaunchLambda and its status coroutine); a join the server refuses shows the request error. */
@RunWith(RobolectricTestRunner::class)
class CommunityJoinTest {

    @Test
    fun joiningFromTheDetailsJoinsOnTheServerAndARefusedJoinShowsTheError() {
        val user = backend.server.addUser("fay@example.com", "secret")
        val knitting = backend.server.communities.add("Knitting")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val intent = Intent(app, CommunityDetailsActivity::class.java).putExtra("communityIdOrSlug", knitting.id)
        val details = Robolectric.buildActivity(CommunityDetailsActivity::class.java, intent).setup().get()
        val community = await { details.viewModel.communityLiveData.value }

        details.onJoinCommunity(community)
        assertEquals("APPROVED", await { backend.server.communities.statusOf(knitting.id, user.id).takeIf { it == "APPROVED" } })
        assertFalse(details.isFinishing)

        // A community that the server doesn't know (since removed): the join fails and the screen says so.
        details.onJoinCommunity(community.copy(id = "removed"))
        val text = await { details.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text }
        assertEquals(app.getString(com.quaranix.messenger.android.R.string.errRequestFailedUnknownError), text.toString())
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.19.142")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
