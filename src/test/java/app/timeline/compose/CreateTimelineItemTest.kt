package app.timeline.compose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.timeline.AppBackend
import app.di.ServiceContainer
import app.sync.UploadManager
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.home.timeline.createitem.postText
import com.quaranix.messenger.android.views.LinkPreviewView
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.launch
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
 * Posting to a colleague's timeline: CreateTimelineItemActivity's view model, which Hilt's map builds from
 * the extras that ActivityNavigator.openCreateTimelineItem puts, posts the text as the signed-in user, and
 * the server stand-in lists it on the colleague's timeline. The screen itself posts its text the same way, and closes;
 * a file picked there uploads at once and the post carries it, and a link in the text shows its page's preview.
 */
@RunWith(RobolectricTestRunner::class)
class CreateTimelineItemTest {

    @Test
    fun aPostStandsInTheTimeline() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // This is the app's Hilt component, the graph the screens use, so signing in through it
        // stores the token the view model sends.
        val c = app.generatedComponent() as ServiceContainer
        val prefs = backend.signIn(c, user)

        // These are the same keys and values that openTheScreen puts as intent extras; senderId
        // names the timeline's owner, here bob.
        val arguments = SavedStateHandle(mapOf("senderId" to bob.id, "senderName" to "bob", "timelineType" to "user"))
        // The map is keyed by view model class, and get() on its entry builds the view model with
        // these arguments as its saved state.
        val viewModel = hiltViewModelMap(c, arguments)[CreateTimelineItemViewModel::class.java]!!.get() as CreateTimelineItemViewModel
        // The send menu item, as the screen handles it.
        viewModel.submitState.value = SubmitState.IN_PROGRESS
        viewModel.launch { viewModel.createPost(prefs.getUserId(), "Lunch at noon?") }

        // await returns the first state other than IN_PROGRESS, so a failed post shows in the
        // assertion as that state.
        assertEquals(SubmitState.COMPLETED, await { viewModel.submitState.value?.takeIf { it != SubmitState.IN_PROGRESS } })
        // single fails on zero matches or several; the message text keeps this test's post apart
        // from those other tests leave on the shared timeline.
        val post = backend.server.timeline.posts.single { it.message == "Lunch at noon?" }
        assertEquals("Lunch at noon?", post.message)
        assertEquals(user.id, post.author.id)
        assertEquals(listOf(bob.id), post.recipientIds)
    }

    @Test
    fun aPostFromTheScreenReachesTheColleaguesTimeline() {
        val user = backend.server.addUser("gus@example.com", "secret")
        val bob = backend.server.addUser("hal@example.com", "secret")
        val (controller, screen) = openTheScreen(user, bob)
        screen.binding.postText.setText("See you at noon")
        screen.binding.sendButton.performClick()

        // This await returns null after 60 s instead of throwing, so the !! turns a timeout into a
        // NullPointerException here.
        val post = await { backend.server.timeline.posts.firstOrNull { it.message == "See you at noon" } }!!
        assertEquals(listOf(user.id, listOf(bob.id)), listOf(post.author.id, post.recipientIds))
        // isFinishing.takeIf { it } stays null until the screen calls finish, which keeps await
        // polling; true ends the wait.
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
        controller.pause().stop().destroy()
    }

    @Test
    fun aPickedFileUploadsAtOnceAndThePostCarriesIt() {
        val user = backend.server.addUser("ida@example.com", "secret")
        val bob = backend.server.addUser("jon@example.com", "secret")
        val (controller, screen) = openTheScreen(user, bob)
        // The attach button's picker hands back a file of the device through a content provider.
        val file = File(screen.cacheDir, "office.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.binding.attachButton.performClick()
        // Robolectric records the picker intent that the attach button started for a result,
        // instead of opening anything.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // receiveResult hands RESULT_OK and the file's content uri back to the screen as if the
        // picker had returned them.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(screen, "com.quaranix.messenger.android.fileprovider", file)))

        // It uploads while the post is still being written.
        val upload = await { backend.server.attachments.uploads.firstOrNull { it.name == "office.png" } }!!
        assertEquals(listOf<Byte>(1, 2, 3), upload.bytes.toList())
        // The component hands out the upload manager through a provider; the cast to UploadManager
        // reaches its uploadJobs.
        val uploads = (screen.application as CoyoApplication).let { (it.generatedComponent() as ServiceContainer).uploadManager.get() as UploadManager }
        // Sending only after the job list empties means the post is built with the finished
        // upload, not one still running.
        await { uploads.uploadJobs.isEmpty().takeIf { it } }
        screen.binding.postText.setText("The office plan")
        screen.binding.sendButton.performClick()

        val post = await { backend.server.timeline.posts.firstOrNull { it.message == "The office plan" } }!!
        assertEquals(listOf("office.png"), post.images)
        controller.pause().stop().destroy()
    }

    @Test
    fun aLargePickedPhotoIsNotHalvedBelowTheSizeLimit() {
        val user = backend.server.addUser("max@example.com", "secret")
        val bob = backend.server.addUser("ned@example.com", "secret")
        val (controller, screen) = openTheScreen(user, bob)
        // A 3200 by 2400 photo, well over the 200 KiB under which a file goes up as it is.
        val file = File(screen.cacheDir, "hall.jpg")
        // The fixed seed gives the same noise on every run, and random pixels barely compress, so
        // the JPEG stays large.
        val random = java.util.Random(7)
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(3200, 2400, java.awt.image.BufferedImage.TYPE_INT_RGB)
            .apply { setRGB(0, 0, 3200, 2400, IntArray(3200 * 2400) { random.nextInt() }, 0, 3200) }, "jpg", file)
        screen.binding.attachButton.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(screen, "com.quaranix.messenger.android.fileprovider", file)))

        // Halving it would take its height under the 1600 pixel limit, so it goes up at its own size.
        val upload = await { backend.server.attachments.uploads.firstOrNull { it.name == "hall.jpg" } }!!
        val sent = javax.imageio.ImageIO.read(upload.bytes.inputStream())
        // Equal sizes show the photo went up unscaled; halving it would have sent 1600 by 1200.
        assertEquals(listOf(3200, 2400), listOf(sent.width, sent.height))
        controller.pause().stop().destroy()
    }

    @Test
    fun aLinkInThePostShowsItsPagesPreviewAndThePostCarriesIt() {
        // The linked page, served from its own address.
        val site = okhttp3.mockwebserver.MockWebServer()
        // Only /menu answers with the page; any other path, /soup.png included, gets 404.
        site.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path != "/menu") okhttp3.mockwebserver.MockResponse().setResponseCode(404)
                else okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html").setBody("<html><head>" +
                    "<title>Lunch menu</title><meta property=\"og:description\" content=\"Soup and salad\">" +
                    "<meta property=\"og:image\" content=\"/soup.png\"></head><body>Today</body></html>")
        }
        site.start(InetAddress.getByName("127.0.26.30"), 0)
        try {
            val user = backend.server.addUser("kim@example.com", "secret")
            val bob = backend.server.addUser("lou@example.com", "secret")
            val (controller, screen) = openTheScreen(user, bob)
            val link = site.url("/menu").toString()
            screen.binding.postText.setText("Menu $link")

            // The composer shows the page's title under the text.
            val title = await {
                screen.window.decorView.run {
                    // RecyclerView creates view holders only in a layout pass, so each poll
                    // measures the window at 1080 by 1920 and lays it out before it reads position
                    // 0.
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    layout(0, 0, measuredWidth, measuredHeight)
                }
                // The preview sits in row 0 of the reply list; its title stays empty until the
                // page is fetched, and takeIf keeps polling until then.
                screen.binding.replyListView.findViewHolderForAdapterPosition(0)?.itemView
                    ?.findViewById<LinkPreviewView>(R.id.link_preview)?.binding?.nameText?.text?.toString()?.takeIf { it.isNotEmpty() }
            }
            assertEquals("Lunch menu", title)
            screen.binding.sendButton.performClick()

            val post = await { backend.server.timeline.posts.firstOrNull { it.message.startsWith("Menu ") } }!!
            val preview = post.linkPreviews.single()
            // The stored preview is checked as JSON text, field by field; the page's relative
            // og:image /soup.png must come back resolved against the page's own address.
            listOf("\"url\":\"$link\"", "\"title\":\"Lunch menu\"", "\"description\":\"Soup and salad\"", "\"imageUrl\":\"${site.url("/soup.png")}\"")
                .forEach { assertTrue(preview, preview.contains(it)) }
            assertEquals(true, await { screen.isFinishing.takeIf { it } })
            controller.pause().stop().destroy()
        } finally {
            // Shutting the page server in finally stops it even when an assertion fails.
            site.shutdown()
        }
    }

    /** Signs [user] in and opens the post screen on [colleague]'s timeline, with the extras that ActivityNavigator.openCreateTimelineItem puts. */
    private fun openTheScreen(user: server.BackendServer.User, colleague: server.BackendServer.User):
        Pair<org.robolectric.android.controller.ActivityController<CreateTimelineItemActivity>, CreateTimelineItemActivity> {
        val application = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(application.generatedComponent() as ServiceContainer, user)
        val intent = Intent(application, CreateTimelineItemActivity::class.java).putExtra("senderId", colleague.id)
            .putExtra("senderName", "colleague").putExtra("timelineType", "user")
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views are bound before the test touches them.
        val controller = Robolectric.buildActivity(CreateTimelineItemActivity::class.java, intent).setup()
        return controller to controller.get()
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        // Polls every 25 ms for up to 60 s; the last value() after the deadline may be null, and
        // the caller's assertion or !! then reports the failure.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idle() runs what is queued on the main looper without moving its clock, so results
            // posted from network threads reach the views.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.0.25")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
