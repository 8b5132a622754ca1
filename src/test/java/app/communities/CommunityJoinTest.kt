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

/** A community's details' join button joins it on the server (CommunityLaunchLambda and its status coroutine); a join the server refuses shows the request error. */
@RunWith(RobolectricTestRunner::class)
class CommunityJoinTest {

    @Test
    fun theDetailsJoinButtonJoinsOnTheServerAndARefusedJoinShowsTheError() {
        val user = backend.server.addUser("fay@example.com", "secret")
        val knitting = backend.server.communities.add("Knitting")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val intent = Intent(app, CommunityDetailsActivity::class.java).putExtra("communityIdOrSlug", knitting.id)
        val details = Robolectric.buildActivity(CommunityDetailsActivity::class.java, intent).setup().get()
        val join = details.binding.actionButton
        await { details.viewModel.communityLiveData.value?.takeIf { join.visibility == android.view.View.VISIBLE } }

        // The community has since been removed from the server: the join fails and the screen says so.
        backend.server.search.senders.remove(knitting)
        join.performClick()
        val text = await { details.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text }
        assertEquals(app.getString(com.quaranix.messenger.android.R.string.errRequestFailedUnknownError), text.toString())

        backend.server.search.senders.add(knitting)
        join.performClick()
        assertEquals("APPROVED", await { backend.server.communities.statusOf(knitting.id, user.id).takeIf { it == "APPROVED" } })
        assertFalse(details.isFinishing)
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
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
        val backend = AppBackend("127.0.19.151")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
