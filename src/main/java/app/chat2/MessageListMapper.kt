/*
 * Turns chat data into values for the view model, with kind choosing the step. The steps are:
 * clear the loading flag, build a file path in the storage directory, watch the channel's messages
 * once an unread count is known, convert a channel response for the signed-in user, build list
 * items from stored messages, or report an error.
 */
package app.chat2

import app.db.MessageDaoImpl
import app.model2.Attachment
import app.model2.Contact
import app.info.MessageWithDetails
import app.model2.UnreadMessageCount
import app.layout.MessageAlignment
import app.model.ChatMessageItem
import app.model.MessageListItem
import app.model.NotificationItem
import app.rx.RxAdapter
import app.tasks.ListAction
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import java.io.File

class MessageListMapper constructor(
    val fragment: ChatViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Unit
                fragment.loadingState.i(false)
                Unit
            }
            1 -> {
                val name = p1 as String
                // With storage directory "files", name "a.jpg" and separator "/", the result is
                // "files/a.jpg".
                fragment.storageDir + File.separator + name
            }
            2 -> {
                val unreadCount = p1 as UnreadMessageCount
                val wrapper = fragment.messageDaoWrapper
                val channelId = fragment.channelId
                val contactId = fragment.userSession.getUserId()
                // Messages are read for this channel and the signed-in user's id. Each result is
                // then handed to ListAction kind 21 together with the unread count.
                val messages = (wrapper.dao as MessageDaoImpl).observeChannelMessages(channelId, contactId)
                md.j_2(messages)
                    .e(150L)
                    .f(RxAdapter(ListAction(21, unreadCount, fragment), 27), Int.MAX_VALUE)
            }
            3 -> {
                val response = p1 as ChannelResponse
                response.toChannel(fragment.userSession.getUserId())
            }
            4 -> {
                val list = p1 as List<*>
                val padded = list.toMutableList()
                val empty = MessageWithDetails.EMPTY
                // pad both ends so every message has a previous and a next neighbour
                padded.add(0, empty)
                padded.add(empty)
                // Windows of three, stepping by one, give exactly one window per original message.
                // For example, [A, B] becomes [E, A, B, E], which yields (E, A, B) and (A, B, E).
                // An empty list pads to [E, E] and yields no windows, so no items.
                padded.windowed(3, 1, false)
                    .map { Triple(it[0], it[1], it[2]) }
                    .flatMap { (first, second, third) ->
                        val previous = first as MessageWithDetails
                        val current = second as MessageWithDetails
                        val next = third as MessageWithDetails
                        // A message with a non-null notice becomes a notification item and skips
                        // contact, grouping and alignment.
                        val item: MessageListItem = if (current.message.notice != null) {
                            NotificationItem(current.message)
                        } else {
                            val contact = current.contact
                            val checker = fragment.contactChecker
                            // A missing contact is checked by Contact.EMPTY's id, so it sits on
                            // the left unless the checker counts that id as the user's own.
                            val alignment =
                                if (checker.isOwnContact((contact ?: Contact.EMPTY).id)) MessageAlignment.RIGHT
                                else MessageAlignment.LEFT
                            // The first grouping is computed against the next message and the
                            // second against the previous one, so their order matters to
                            // ChatMessageItem.
                            ChatMessageItem(
                                current.message,
                                contact ?: Contact.EMPTY,
                                fragment.groupingFor(current, next),
                                fragment.groupingFor(current, previous),
                                alignment,
                                current.attachment ?: Attachment.EMPTY
                            )
                        }
                        // Each window yields one item, so the output keeps the input's length and
                        // order.
                        listOf(item)
                    }
            }
            else -> {
                // Kind 5 and any other unlisted kind treat the input as a Throwable.
                fragment.errorHandler.handle(p1 as Throwable)
                Unit
            }
        }
    }
}
