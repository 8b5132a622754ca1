/*
 * Waits twice the message list's measured height in milliseconds, e.g. 600 px gives 1200 ms. It
 * then asks the adapter to rebind the rows at the behavior's min and max positions.
 */
package app.chat2

import app.chat.ui.ViewUtils
import kotlinx.coroutines.delay

class MessageListScrollAction(
    private val behavior: FloatingChannelBehavior,
    private val adapter: ChannelMessageAdapter
) {

    suspend fun run() {
        val t = ViewUtils.measureHeight(behavior.activity.binding.messageListView) * 2
        delay(t.toLong())

        // A minPosition of -1 is skipped.
        if (behavior.minPosition != -1) {
            adapter.notifyItemChanged(behavior.minPosition)
        }
        adapter.notifyItemChanged(behavior.maxPosition)
    }
}
