package app.timeline2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.timeline.AppBackend
import app.chat.TimelineUIListItem
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import com.quaranix.messenger.android.CoyoApplication
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Translating a timeline post: a post in another active language than the user's content language is translatable
 * (its row shows the translate action), and the row's translate action has the server's translation service translate the
 * post's text into the user's content language, and the row shows the translation, also after the list loads its next
 * page; the action again shows the original.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineTranslateTest {

    @Test
    fun aRowsTextIsTranslatedAndBack() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(user.id))
        backend.server.translation.add("DE", "Lunch at noon", "Mittagessen um zwölf")
        backend.server.translation.languages[post.id] = "EN"

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        backend.server.features["jit-translation"] = true
        val prefs = backend.signIn(c, user)
        prefs.preferences.getString("key_content_language", "").set("DE")
        // What the features and settings loads store: translation on, the instance's active languages.
        prefs.preferences.getBoolean("jit_translation", false).set(true)
        prefs.preferences.getStringSet("active_languages", emptySet()).set(setOf("DE", "EN"))

        val timeline = hiltViewModelMap(c, SavedStateHandle())[TimelineViewModel::class.java]!!.get() as TimelineViewModel
        var rows: PagedList<TimelineUIListItem>? = null
        timeline.timelineItems.observeForever { rows = it }
        val row = await { rows?.firstOrNull() }!!
        // The post is in another active language than the user's: the row offers its translation.
        assertEquals(true, row.timelineItem.translatable)
        fun shown() = rows?.firstOrNull()?.timelineItem?.payload?.message

        // The row's translate action, as the timeline screen runs it.
        timeline.launch { timeline.timelineInteractor.translateItem(row.timelineItem.itemId) }
        assertEquals("Mittagessen um zwölf", await { shown()?.takeIf { it != "Lunch at noon" } })
        // The list's load of the page after the stored post (its boundary callback's, SenderFlagUpdater) keeps the
        // translation shown: the server lists the posts after that one, none here.
        var stored: String? = null
        timeline.launch {
            timeline.timelineInteractor.fetchTimeline(timeline.senderId, 1, timeline.dateFormat, timeline.senderKind)
            stored = timeline.timelineRepository.fetchItem(row.timelineItem.itemId)?.timelineItem?.payload?.message
        }
        assertEquals("Mittagessen um zwölf", await { stored })
        timeline.launch { timeline.timelineInteractor.translateItem(row.timelineItem.itemId) }
        assertEquals("Lunch at noon", await { shown()?.takeIf { it == "Lunch at noon" } })
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.0.26")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
