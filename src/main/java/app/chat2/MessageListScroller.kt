package app.chat2

import androidx.recyclerview.widget.RecyclerView
import app.chat.compose.ScrollBehavior

/**
 * Scrolls the channel's message list: on each new page of messages it goes to the newest message
 * (position 0, the list is drawn bottom-first) while scrollBehavior asks for it.
 */
class MessageListScroller(val activity: ChannelActivity) {

    var scrollBehavior: ScrollBehavior = ScrollBehavior.SCROLL_TO_LAST_MESSAGE

    /**
     * On a fresh start the list goes to the newest message; after recreation the restored
     * position is kept until a message is sent.
     */
    fun attach(viewModel: AttachmentViewModel, freshStart: Boolean) {
        if (!freshStart) {
            scrollBehavior = ScrollBehavior.SCROLL_TO_FIRST_UNREAD_MESSAGE
        }
        // Once the adapter holds the new page (its diff runs after the page comes): a message that came in at
        // position 0 would stand below the shown ones.
        activity.messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && scrollBehavior == ScrollBehavior.SCROLL_TO_LAST_MESSAGE) {
                    scrollToPosition(0)
                }
            }
        })
    }

    /** Scrolls only when the list has items; negative positions go to the first row. */
    fun scrollToPosition(position: Int) {
        val list = activity.binding.messageList
        if ((list.adapter?.itemCount ?: 0) > 0) {
            list.scrollToPosition(if (position < 0) 0 else position)
        }
    }
}
