package app.timeline.details

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.model2.Contact
import app.model2.TimelineItem
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comment box of a timeline item's details screen: "@" and a colleague's name suggest the colleague
 * (the item's comment permission lets the box show, with the colleague list allowed), and a pick mentions them,
 * counts an interaction with them; the sent comment reaches the stand-in with the mention and shows under the post.
 */
@RunWith(RobolectricTestRunner::class)
class CommentMentionTest {

    @Test
    fun typingAtAndANameSuggestsTheColleagueAndAPickMentionsThem() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        offMain {
            backend.server.globalPermissions[ada.id] = listOf("ACCESS_COLLEAGUE_LIST")
            backend.signIn(c, ada).preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_COLLEAGUE_LIST"))
            // The suggestions are looked up among these stored contacts; ada is stored too, and
            // the single suggestion later shows that only bob matches "Bob".
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(ada.id, updatedId = 1, displayName = "ada", active = true, displayNameInitials = "A", slug = "ada"),
                Contact(bob.id, updatedId = 2, displayName = "bob", active = true, displayNameInitials = "B", slug = "bob"),
            ))
        }
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(ada.id))

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(post.id)
        // nextStartedActivity is the intent openTimelineItem recorded on the host, so the screen
        // gets the extras the app would give it.
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val comments = details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
        // The box only acts once the fragment's feed state is this post's TimelineItem, so typing
        // waits for that.
        await { (comments.viewModel.feedState.value as? TimelineItem)?.takeIf { it.id == post.id } }
        val box = comments.binding.inputBox.binding.messageInputView
        // Typed a key at a time, as the keyboard types it.
        "@Bob".forEach { box.text!!.insert(box.selectionEnd, it.toString()) }
        // The suggestion list exists only once the popup shows; each poll lays it out so its rows
        // become child views.
        val list = await { (comments.contactPresenter.value.recyclerView as RecyclerView?)?.takeIf { layout(it); it.childCount > 0 } }
        assertEquals(1, list.childCount)
        list.getChildAt(0).performClick()
        // The pick replaces the typed "@Bob" with the contact's name "bob" plus a trailing space,
        // ready for the rest of the comment.
        assertEquals("@bob ", box.text.toString())
        // The pick closes the suggestions: no popup stays over the screen.
        assertEquals(emptyList<String>(), WindowManagerGlobal.getInstance().viewRootNames.filter { it.startsWith("PopupWindow:") })
        // The pick counts an interaction with bob: the suggestions list the most interacted with first.
        await { offMain { c.database.get().query("SELECT interactions FROM contact WHERE id = ?", arrayOf(bob.id))
            .use { it.moveToFirst(); it.getInt(0) } }.takeIf { it == 1 } }
        // The comment with the mention reaches the stand-in.
        "see you".forEach { box.text!!.insert(box.selectionEnd, it.toString()) }
        val send = comments.binding.inputBox.binding.sendButton
        // Send is enabled only after the text change has been handled, so the click waits for it.
        await { send.isEnabled.takeIf { it } }
        send.performClick()
        assertEquals("@bob see you", await { backend.server.comments.comments.firstOrNull { it.targetId == post.id } }.message)
        // And shows in the post's comments.
        await { comments.commentsAdapter.currentList?.snapshot()?.any { it?.comment?.message == "@bob see you" }?.takeIf { it } }
        details.pause().stop().destroy()
    }

    @Test
    fun overwritingTheAtOfAShownSuggestionClosesTheSuggestions() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val cleo = backend.server.addUser("cleo@example.com", "secret")
        val dave = backend.server.addUser("dave@example.com", "secret")
        offMain {
            backend.server.globalPermissions[cleo.id] = listOf("ACCESS_COLLEAGUE_LIST")
            backend.signIn(c, cleo).preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_COLLEAGUE_LIST"))
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(dave.id, updatedId = 1, displayName = "dave", active = true, displayNameInitials = "D", slug = "dave"),
            ))
        }
        val post = backend.server.timeline.add(dave, "Coffee at three", listOf(cleo.id))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(post.id)
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val comments = details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
        await { (comments.viewModel.feedState.value as? TimelineItem)?.takeIf { it.id == post.id } }
        val box = comments.binding.inputBox.binding.messageInputView
        "@Dav".forEach { box.text!!.insert(box.selectionEnd, it.toString()) }
        // This wait only makes sure the suggestions showed before the "@" is overwritten.
        await { (comments.contactPresenter.value.recyclerView as RecyclerView?)?.takeIf { layout(it); it.childCount > 0 } }

        // The user types a letter over the "@": no mention is typed any more, the suggestions close.
        box.text!!.replace(0, 1, "A")
        // replace(0, 1, "A") swaps the "@" at index 0 and leaves "ADav", with no "@" left to start
        // a mention.
        assertEquals("ADav", box.text.toString())
        // A shown suggestion list is a PopupWindow root in WindowManagerGlobal, so an empty filter
        // means it closed.
        assertEquals(emptyList<String>(), WindowManagerGlobal.getInstance().viewRootNames.filter { it.startsWith("PopupWindow:") })
        details.pause().stop().destroy()
    }

    @Test
    fun aNameThatMatchesNoOneLeavesNoEarlierSuggestion() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val eve = backend.server.addUser("eve@example.com", "secret")
        val finn = backend.server.addUser("finn@example.com", "secret")
        offMain {
            backend.server.globalPermissions[eve.id] = listOf("ACCESS_COLLEAGUE_LIST")
            backend.signIn(c, eve).preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_COLLEAGUE_LIST"))
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(finn.id, updatedId = 1, displayName = "finn", active = true, displayNameInitials = "F", slug = "finn"),
            ))
        }
        val post = backend.server.timeline.add(finn, "Tea at four", listOf(eve.id))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(post.id)
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val comments = details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
        await { (comments.viewModel.feedState.value as? TimelineItem)?.takeIf { it.id == post.id } }
        val box = comments.binding.inputBox.binding.messageInputView
        "@Fin".forEach { box.text!!.insert(box.selectionEnd, it.toString()) }
        // Waiting on the adapter's item count needs no layout, and the same list object is kept to
        // watch it empty.
        val list = await { (comments.contactPresenter.value.recyclerView as RecyclerView?)?.takeIf { it.adapter!!.itemCount == 1 } }

        // No colleague is called "Finx": finn's suggestion goes.
        box.text!!.insert(box.selectionEnd, "x")
        // "@Finx" matches no contact, so the list must drop to 0 items rather than keep finn's
        // earlier result.
        await { list.adapter!!.itemCount.takeIf { it == 0 } }
        details.pause().stop().destroy()
    }

    /**
     * Measures at a fixed 1080 by 1920 and lays out, so lists build their rows without a real
     * screen.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join waits for the thread, and runCatching carries any exception back so getOrThrow
        // rethrows it on the test thread.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper, its clock moving on (the search waits 150 ms), until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // With 25 ms of looper time per round, the 150 ms search delay passes after about six
        // rounds; after 60 s of wall time this throws.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.19.131")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
