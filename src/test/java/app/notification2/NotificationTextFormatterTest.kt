/*
 * Checks how NotificationTextFormatter.formatMessage turns a Message2 into chat-list text. A
 * message with a NotificationType is rendered from its arguments, a plain message keeps its own
 * text, and an unknown type shows its raw type name. Robolectric supplies the app's real
 * resources, so each expected string is what the app's own string table gives.
 */
package app.notification2

import androidx.test.core.app.ApplicationProvider
import app.model2.Message2
import app.model2.SyncingState
import com.quaranix.messenger.android.io.model.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A channel's system messages as the chat list shows them. */
@RunWith(RobolectricTestRunner::class)
class NotificationTextFormatterTest {

    private val formatter = NotificationTextFormatter(ApplicationProvider.getApplicationContext<android.content.Context>().resources)

    /**
     * Builds a message whose channel, creation time and delivered state are fixed, so each case
     * differs only in type, text and the two arguments.
     */
    private fun message(type: NotificationType?, text: String? = null, arg1: String? = null, arg2: String? = null) =
        Message2(channelId = "c1", message = text, notificationType = type, notificationArg1 = arg1,
            notificationArg2 = arg2, created = 1L, syncingState = SyncingState.DELIVERED)

    @Test
    fun systemMessagesReadAsTextAndOthersKeepTheirOwn() {
        assertEquals("Ada joined", formatter.formatMessage(message(NotificationType.MemberJoin, arg1 = "Ada")))
        assertEquals("Ada changed the name to Team", formatter.formatMessage(message(NotificationType.NameChange, arg1 = "Ada", arg2 = "Team")))
        assertEquals("hello", formatter.formatMessage(message(null, text = "hello")))
        // An unknown system message shows its raw type; a plain message without text gives nothing.
        assertEquals("X.Y", formatter.formatMessage(message(NotificationType.UnknownNotificationType("X.Y"), text = "hello")))
        // With no type and no text, the formatter returns null rather than an empty string.
        assertNull(formatter.formatMessage(message(null)))
    }
}
