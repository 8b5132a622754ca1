package app.chat2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.Message2
import app.model2.SyncingState
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import dagger.hilt.internal.GeneratedComponentManager
import com.quaranix.messenger.android.feature.home.HomeActivity
import ui.ActivityWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Opening a chat as the channel list does (the screen's navigator opens the channel): the single
 * chat starts for the channel and lists the messages that its DAO holds.
 */
@RunWith(RobolectricTestRunner::class)
class OpenChatTest {
    @Test
    fun openingAChannelListsItsStoredMessages() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        container.appPreferencesProvider.get().setUserId("u1")
        val db = container.database.get()
        val channel = Channel("c1", ChannelType.SINGLE, "Ann", 5L, 7L, null, listOf("u1", "u2"), false, false)
        db.channelDao2().insertAndReturnId(channel)
        db.contactDao3().upsertAll(listOf(
            Contact("u1", updatedId = 1, displayName = "Me", displayNameInitials = "M"),
            Contact("u2", updatedId = 2, displayName = "Ann", displayNameInitials = "A"),
        ))
        db.channelItemDao().insertAll(listOf(ChannelContact("c1", "u1", true, false), ChannelContact("c1", "u2", true, false)))
        db.messageDao3().insertAll(listOf(
            Message2(id = "m1", channelId = "c1", message = "Hello", contact = "u2", created = 1L, syncingState = SyncingState.DELIVERED),
            Message2(id = "m2", channelId = "c1", message = "Hi Ann", contact = "u1", created = 2L, syncingState = SyncingState.DELIVERED),
        ))

        // A row of the channel list (on the home screen) opens its channel through the host's navigator.
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ActivityWrapper(home).openChannel(channel)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SingleChannelActivity::class.java.name, started.component!!.className)

        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java, started).setup().get()
        waitFor { chat.messageAdapter.itemCount == 2 }
        assertEquals("c1", chat.channelId)
        assertEquals(listOf("Hello", "Hi Ann"), (0 until 2).map { (chat.messageAdapter.currentList!![it] as app.chat.MessageItem).message.message })
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
