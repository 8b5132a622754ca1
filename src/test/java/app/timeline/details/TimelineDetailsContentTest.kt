/*
 * Checks what the details screen of a post shows and what its taps start: links for mentioned
 * contacts, an image grid that opens the photo viewer, a mark-as-read header, a text-less shared
 * post and a shared page. Each test gets fresh users from signedIn, puts data on the backend and
 * starts the screen with open, the way a tap on the timeline starts it. Each test then polls with
 * await until the view it needs has been built, because loads finish on other threads. Database
 * calls and sign-ins made by the test itself go through offMain.
 */
package app.timeline.details

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.model2.Contact
import app.photo.detail.ImageViewHolder
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ShareStore

/**
 * What the details screen of a post shows of it: the colleagues its text mentions, its images, the "mark as read"
 * header of a share, the page it shares.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineDetailsContentTest {

    @Test
    fun thePostsTextLinksOnlyTheMentionsOfStoredColleagues() {
        val (c, ada, bob) = signedIn()
        offMain {
            // Stores one contact whose slug matches the first mention in the post below; the
            // second mention has no stored contact.
            c.database.get().contactDao3().upsertAll(listOf(Contact("builder", updatedId = 1, displayName = "Bob Builder",
                active = true, displayNameInitials = "BB", slug = "bob-builder")))
        }
        val post = backend.server.timeline.add(bob, "Ask @bob-builder, not @nobody-here", listOf(ada.id))
        val details = open(c, post.id)
        val links = await {
            // The text is read as Spanned so that the URLSpans on its mentions can be found; an
            // empty span array becomes null, so polling goes on.
            val text = shown(details)?.findViewById<TextView>(R.id.fifth_text_3)?.text as? Spanned
            text?.getSpans(0, text.length, URLSpan::class.java)?.takeIf { it.isNotEmpty() }
        }
        // Exactly one link, made from the stored slug, is expected; the unknown mention stays
        // plain text.
        assertEquals(listOf("contact://bob-builder"), links.map { it.url })
        details.pause().stop().destroy()
    }

    @Test
    fun thePostsImagesShowAsAGridWhoseTapOpensTheImageInTheViewer() {
        val (c, ada, bob) = signedIn()
        // Encodes a 40 by 30 pixel PNG, a 4:3 ratio that the viewer check below compares against
        // after scaling.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val post = backend.server.timeline.add(bob, "Our new office", listOf(ada.id))
            .also { it.images += "office.png"; it.files["office.png"] = png }
        val details = open(c, post.id)
        // Each store write of the item (its load, its reloads) shows it in a new fragment: the grid is looked up anew each time.
        val image = await {
            // The grid is Compose content inside a view. composeRoot finds its root, which is laid
            // out before its semantics are read, and the first node with a click action is taken
            // as the image.
            shown(details)?.findViewById<View>(R.id.tenth_compose)?.takeIf { it.visibility == View.VISIBLE }?.let(::composeRoot)
                ?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true)
                ?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        // Runs the node's click action as a tap would. Robolectric records the started intent
        // instead of launching it, so the intent is read back from the shadow activity.
        image.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(details.get()).nextStartedActivity
        assertEquals(PhotoDetailActivity::class.java.name, started.component?.className)
        // The viewer ends holding the served image, fitted to its page (a fade from the spinner leaves it as the top layer).
        val viewer = Robolectric.buildActivity(PhotoDetailActivity::class.java, started).setup()
        val shown = await {
            viewer.get().window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            // The view pager's first child is a RecyclerView. Its holder for position 0 is null
            // until that page is bound, which keeps await polling.
            val holder = (viewer.get().binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as ImageViewHolder?
            holder?.binding?.imageView?.drawable?.let { (it as? TransitionDrawable)?.getDrawable(1) ?: it } as? BitmapDrawable
        }
        // Cross-multiplying checks the 40:30 ratio without integer division: a bitmap scaled to
        // 1080 by 810 gives 40 × 810 = 30 × 1080 = 32400.
        assertEquals(40 * shown.bitmap.height, 30 * shown.bitmap.width)
        viewer.pause().stop().destroy()
        details.pause().stop().destroy()
    }

    @Test
    fun theMarkAsReadHeaderOfAStickyShareReadsTheShare() {
        val (c, ada, bob) = signedIn()
        val post = backend.server.timeline.add(bob, "Read me", listOf(ada.id))
            .also { it.stickyExpiry = System.currentTimeMillis() + 86_400_000L }
        // The test keeps this object so that it can read its unread flag after the click.
        val share = ShareStore.Share("share-${post.id}", "timeline-item", post.id, bob.id, ada.id, "Have a look")
        backend.server.timeline.shares.shares += share
        val details = open(c, post.id)
        // The header is clicked only once it is visible.
        await { shown(details)?.findViewById<View>(R.id.second_text_6)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // The read request runs off the main thread, so takeIf keeps polling while unread is still
        // true.
        assertEquals(false, await { share.unread.takeIf { !it } })
        details.pause().stop().destroy()
    }

    @Test
    fun aSharedPostWithoutTextShowsNoMessage() {
        val (c, ada, bob) = signedIn()
        val post = backend.server.timeline.add(bob, "", listOf(ada.id))
        backend.server.timeline.shares.shares += ShareStore.Share("share-${post.id}", "timeline-item", post.id, bob.id, ada.id, "Have a look")
        val details = open(c, post.id)
        // Matching the share message makes await wait for the shared-post fragment to be bound
        // with its share, not just created; only then is the empty message checked.
        val shown = await {
            (details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SharedPostFragment)
                ?.takeIf { it.view != null && it.binding.content.shareMessage.text.contains("Have a look") }
        }
        assertEquals("", shown.binding.content.post.message.text.toString())
        details.pause().stop().destroy()
    }

    @Test
    fun aTapOnASharedPageOpensThePageOnceTheServerLetsTheUserSeeIt() {
        // signedIn grants ACCESS_PAGES both on the backend and in the stored preferences.
        val (c, ada, bob) = signedIn(setOf("ACCESS_PAGES"))
        val page = backend.server.pageSubscriptions.add("Cafeteria")
        val post = backend.server.timeline.add(bob, "Our canteen", listOf(ada.id), type = "page").also { it.sharedPage = page }
        val details = open(c, post.id)
        await { shown(details)?.findViewById<View>(R.id.constraint_layout_3) }.performClick()
        // The intent is polled for because nextStartedActivity stays null until the tap's work has
        // run.
        val started = await { shadowOf(details.get()).nextStartedActivity }
        // Both the target activity and the pageItemId extra must match the page created above.
        assertEquals(listOf(PageSubscriptionDetailActivity::class.java.name, page.id),
            listOf(started.component?.className, started.getStringExtra("pageItemId")))
        details.pause().stop().destroy()
    }

    /** A signed-in user with the given global permissions, and a colleague. */
    private fun signedIn(permissions: Set<String> = emptySet()): Triple<ServiceContainer, server.BackendServer.User, server.BackendServer.User> {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        // System.nanoTime makes each address unique, so the tests, which share one backend, each
        // get fresh users.
        val ada = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val bob = backend.server.addUser("bob${System.nanoTime()}@example.com", "secret")
        // The permissions go to the backend, and in the next line to the global_permissions
        // preference the app reads. That preference is set off the main thread together with the
        // sign-in.
        backend.server.globalPermissions[ada.id] = permissions.toList()
        offMain { backend.signIn(c, ada).preferences.getStringSet("global_permissions", emptySet()).set(permissions) }
        return Triple(c, ada, bob)
    }

    /** The details screen of [itemId], started as the timeline's tap on it starts it. */
    private fun open(c: ServiceContainer, itemId: String): ActivityController<TimelineDetailsActivity> {
        // A plain host activity receives the intent that ActivityNavigator starts. The details
        // screen is built from that recorded intent, so it gets the same extras a real tap would.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(itemId)
        return Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /** The view of the fragment that shows the item. */
    private fun shown(details: ActivityController<TimelineDetailsActivity>): View? =
        details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view

    /**
     * An EXACTLY spec forces this pixel size on the measured view.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Returns the view itself if it is a Compose root, otherwise searches its children depth
     * first; returns null if none is found.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception thrown on the other thread, and getOrThrow rethrows it
        // here. join makes result visible to this thread.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper (and Compose's frames) until [value] gives something (the loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Applies snapshot state written since the last round, so Compose sees those changes
            // when the looper runs its frames.
            Snapshot.sendApplyNotifications()
            // idleFor moves the looper's clock on by 25 ms, so delayed posts and frame callbacks
            // also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One backend serves every test of the class, so data from earlier tests stays on it; the
         * unique users from signedIn keep the tests apart.
         */
        val backend = AppBackend("127.0.21.50")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
