/*
 * Tests the one-line preview of a channel's last message built by MessageRenderer, with a
 * ContactMatcher whose prefs give "me" as the signed-in user. The expected texts are read from the
 * app's resources by id, so the tests follow whatever those strings hold.
 */
package app.messages

import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ImageSpan
import app.chat.AppPreferences
import app.lifecycle2.ContactMatcher
import app.model2.Contact
import app.model2.Message2
import app.model2.SyncingState
import com.quaranix.messenger.android.io.model.NotificationType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The channel list's last-message preview: sender prefix, own messages, deleted and attachment messages, events. */
@RunWith(RobolectricTestRunner::class)
class MessageRendererTest {
    private val context = RuntimeEnvironment.getApplication()
    private val renderer = MessageRenderer(
        context,
        ContactMatcher(
            context,
            AppPreferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources, Json).apply { setUserId("me") },
        ),
    )
    private val ann = Contact("ann", displayName = "Ann", displayNameInitials = "A")
    /**
     * The text placed between the sender's name and the message.
     */
    private val separator = context.getString(2131951790)

    /**
     * Only the sender, text, attachment flag, deletion and event type vary; the channel, time and
     * delivery state are fixed.
     */
    private fun message(from: String, text: String?, attachments: Boolean? = null, deleted: Boolean = false, event: NotificationType? = null) =
        Message2(channelId = "c1", message = text, contact = from, created = 1L, syncingState = SyncingState.DELIVERED,
            hasAttachments = attachments, deleted = deleted, notificationType = event)

    @Test
    fun previewNamesTheSenderOrTheUser() {
        // Another user's message is prefixed with that contact's display name.
        assertEquals("Ann${separator}hi", renderer.buildMessagePreview(message("ann", "hi"), ann).toString())
        // The user's own message, recognised by the id "me", takes a resource string as its prefix
        // even though no contact is passed.
        assertEquals(context.getString(2131952670) + separator + "hi", renderer.buildMessagePreview(message("me", "hi"), null).toString())
        // A sender the list has not loaded yet leaves the text alone.
        assertEquals("hi", renderer.buildMessagePreview(message("bob", "hi"), null).toString())
    }

    @Test
    fun deletedAttachmentAndEventMessages() {
        // A deleted message loses its text, with one string for another sender's message and
        // another for the user's own.
        assertEquals(context.getString(2131952265), renderer.buildMessagePreview(message("ann", "hi", deleted = true), ann).toString())
        assertEquals(context.getString(2131952278), renderer.buildMessagePreview(message("me", "hi", deleted = true), null).toString())

        val withFile = renderer.buildMessagePreview(message("ann", null, attachments = true), ann)
        // An attachment with no text ends in " File" and carries exactly one ImageSpan.
        assertTrue(withFile.toString(), withFile.toString().endsWith(" File"))
        assertEquals(1, (withFile as Spanned).getSpans(0, withFile.length, ImageSpan::class.java).size)

        val joined = message("ann", "joined", event = NotificationType.MemberJoin)
        // A member-join event shows its text alone, without the sender's name.
        assertEquals("joined", renderer.buildMessagePreview(joined, ann).toString())
    }
}
