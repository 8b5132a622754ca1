package main.launch

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import com.google.firebase.messaging.FirebaseMessagingService
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * A tapped push notification: the system opens the launcher activity with the message's data as its extras (each
 * value a JSON text), and the launcher hands the payload to PushRouter, which opens the screen that the message
 * is about for a signed-in user: a news article, a meeting's timeline item, or a chat that it first loads from the
 * server stand-in. A push that the app receives shows a notification whose tap does the same.
 */
@RunWith(RobolectricTestRunner::class)
class PushLaunchTest {

    private val c get() = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer

    @Test
    fun aTappedNewsNotificationOpensTheArticle() {
        signIn(backend.server.addUser("ada${System.nanoTime()}@example.com", "secret"))

        val opened = launch("eventType" to "NEWS",
            "target" to """{"name":"blog-article","params":{"id":"n1","appId":"a1","senderId":"s1"}}""") {
            it.component?.className == BlogArticlesActivity::class.java.name
        }

        val news = opened.getSerializableExtra("newsItem") as News
        assertEquals(listOf("n1", "a1", "s1"), listOf(news.id, news.appId, news.senderId))
        assertTrue(opened.getBooleanExtra("fromNotification", false))
    }

    @Test
    fun aDeliveredMeetingPushShowsANotificationWhoseTapOpensItsTimelineItem() {
        signIn(backend.server.addUser("ada${System.nanoTime()}@example.com", "secret"))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()

        // The messaging library hands a received push to the service that the manifest registers for its event.
        val service = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        val messaging = Robolectric.buildService(Class.forName(service.serviceInfo.name) as Class<FirebaseMessagingService>).create().get()
        messaging.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m${System.nanoTime()}")
            .putExtra("eventType", "MEETING_STATUS_CHANGE").putExtra("target", """{"name":"timeline-item","params":{"id":"t1"}}""")
            .putExtra("localization", """{"titleLocKey":"app_name","bodyLocKey":"notification_joined","bodyLocArgs":["Bob"]}"""))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Quaranix Messenger", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Bob joined", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opened = launch(shadowOf(shown.contentIntent).savedIntent) {
            it.component?.className == TimelineDetailsActivity::class.java.name
        }
        assertEquals("t1", opened.getStringExtra("timelineItemId"))
    }

    @Test
    fun aTappedChatNotificationLoadsTheChannelAndOpensIt() {
        val ada = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val bob = backend.server.addUser("bob${System.nanoTime()}@example.com", "secret")
        val channel = backend.server.channels.add("Lunch", bob.id, listOf(ada.id))
        signIn(ada)

        val opened = launch("eventType" to "CHAT", "target" to """{"name":"message-channel","params":{"id":"${channel.id}"}}""") {
            it.getStringExtra("channelId") != null
        }

        assertEquals(channel.id, opened.getStringExtra("channelId"))
        assertEquals("com.quaranix.messenger.android.feature.channel.GroupChannelActivity", opened.component?.className)
        // The channel came from the server into the app's database on the way.
        assertEquals("Lunch", offMain { c.database.get().channelDao2().observeChannel(channel.id).blockingFirst().name })
    }

    private fun signIn(user: BackendServer.User): AppPreferences = offMain { backend.signIn(c, user) }

    /**
     * Opens the launcher activity as a tap on a notification with [data] does, and follows the activities it starts
     * until one that [matches] is started; returns that one's intent.
     */
    private fun launch(vararg data: Pair<String, String>, matches: (Intent) -> Boolean): Intent {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        return launch(intent, matches)
    }

    private fun launch(intent: Intent, matches: (Intent) -> Boolean): Intent {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(10) {
            // Only the app's own screens are followed: an intent that names none is the system's to answer.
            val next = await { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null } }
            if (matches(next)) return next
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        throw AssertionError("no matching screen opened")
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the launcher routes once the translations are loaded). */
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
        val backend = AppBackend("127.0.16.101")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
