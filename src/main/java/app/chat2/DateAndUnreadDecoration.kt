package app.chat2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dates.DayRenderer

class DateAndUnreadDecoration(context: Context, private val unreadHeaderDecoration: FloatingChannelBehavior, private val dateHeaderDecoration: DateHeaderDecoration) : FloatingViewDecoration() {

    /** Built by the chat screen on its own message list: the unread marker and the day header. */
    constructor(activity: ChannelChatActivity) : this(
        activity,
        FloatingChannelBehavior(activity, activity.messageAdapter, activity.viewModel, activity.channelId),
        DateHeaderDecoration(activity, activity.messageAdapter, DayRenderer(activity))
    )

    /**
     * One vertical container holds both headers so a single floating view can show either or both.
     */
    private val container = MessageLinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Date header on top, unread header below it
        addView(dateHeaderDecoration.headerView)
        addView(unreadHeaderDecoration.listView)
    }

    /**
     * Decorate when either header applies; each one's visibility is then set separately.
     */
    override fun shouldDecorate(child: View, parent: RecyclerView) = unreadHeaderDecoration.shouldDecorate(child, parent) || dateHeaderDecoration.shouldDecorate(child, parent)

    override fun onDecorateChild(child: View, parent: RecyclerView) {
        // Determine if we need to show each view
        val shouldDecorateUnreadView = unreadHeaderDecoration.shouldDecorate(child, parent)
        val shouldDecorateDateView = dateHeaderDecoration.shouldDecorate(child, parent)

        // Update the visible views
        if (shouldDecorateUnreadView) unreadHeaderDecoration.onDecorateChild(child, parent)
        if (shouldDecorateDateView) dateHeaderDecoration.onDecorateChild(child, parent)

        // Update the content's visibility
        unreadHeaderDecoration.listView.visibility = if (shouldDecorateUnreadView) View.VISIBLE else View.GONE
        dateHeaderDecoration.headerView.visibility = if (shouldDecorateDateView) View.VISIBLE else View.GONE
    }

    override fun getDecorationView(): View = container
}
