/*
 * Draws a floating day header over the message list, filled with the day of the decorated child's
 * message as DayRenderer formats it. shouldDecorate decides which children carry the header by
 * comparing each message with its neighbour. Which neighbour that is depends on whether the layout
 * is reversed. onDecorateChild writes the chosen message's day into the single shared header view.
 */
package app.chat2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dates.DayRenderer
import app.chat.ui.InflatedTextView
import app.dates.isSameDayOfYear
import app.chat.MessageItem
import org.joda.time.DateTime

class DateHeaderDecoration(
        context: Context,
        private val adapter: ChannelMessageAdapter,
        private val dayRenderer: DayRenderer
) : FloatingViewDecoration() {

    val headerView: InflatedTextView = InflatedTextView(context)

    override fun getDecorationView(): View {
        return headerView
    }

    override fun onDecorateChild(child: View, parent: RecyclerView) {
        val viewAdapterPosition = (child.layoutParams as RecyclerView.LayoutParams)
                .viewAdapterPosition
        val message = adapter.currentList?.get(viewAdapterPosition) as MessageItem

        val created = message.message.created
        val time = DateTime(created)

        val header = dayRenderer.format(time)

        headerView.text = header
    }

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean {
        val viewPosition = getViewPosition(child)

        val isReverse = (parent.layoutManager as LinearLayoutManager).reverseLayout
        val recyclerAdapter = parent.adapter
        // The position that has no neighbour: the last index in a reversed layout, otherwise 0.
        // For example, 10 items in reverse give 9.
        val adapterItemCount = if (recyclerAdapter != null && isReverse) recyclerAdapter.itemCount - 1 else 0

        // Negative positions get no header.
        if (viewPosition < 0) {
            return false
        }

        // The neighbour is the next index in a reversed layout and the previous one otherwise.
        // There is none at the edge position computed above.
        val message = adapter.currentList?.get(viewPosition) as MessageItem?

        val nextMessage = if ((isReverse && viewPosition >= adapterItemCount)
                || (!isReverse && viewPosition <= adapterItemCount)) null
        else adapter.currentList?.get(viewPosition + (if (isReverse) 1 else -1))
                as MessageItem?

        if (message != null) {
            if (nextMessage != null) {
                val current = message.message
                val next = nextMessage.message
                // A neighbour in another syncing state, or one from the same day, suppresses the
                // header. So two sent messages from one day share a single header.
                if (current.syncingState != next.syncingState ||
                        DateTime(current.created).isSameDayOfYear(DateTime(next.created))) {
                    return false
                }
            }
            // Reached when there is no neighbour, or when the neighbour is in the same state but
            // from another day.
            return true
        }
        return false
    }

}
