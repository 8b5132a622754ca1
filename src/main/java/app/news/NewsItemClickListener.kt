/*
 * Handles clicks on a news item holder in two modes: mode 0 marks the bound item as read, and any
 * other mode selects the item's sender in the fragment's view model. A click on a holder with no
 * bound item does nothing.
 */
package app.news

import adapters.NewsItemViewHolder
import android.view.View
import app.chat.NewsItem
import app.news.HomeNewsFragment as NewsFeedFragment

class NewsItemClickListener(val holder: NewsItemViewHolder, val adapter: NewsFeedAdapter, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val item = holder.item as NewsItem?
                if (item != null) {
                    adapter.newsItemClickedHandler.markItemAsRead(item)
                }
            }

            else -> {
                val item = holder.item as NewsItem?
                if (item != null) {
                    adapter.newsItemClickedHandler.viewModel.selectSender(item.content.senderId)
                }
            }
        }
    }
}
