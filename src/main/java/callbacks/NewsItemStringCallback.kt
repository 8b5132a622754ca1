package callbacks

import androidx.paging.PagedList
import app.chat.NewsItem
import app.news.HomeNewsFragment
import app.news.NewsFeedAdapter
import app.news.newsList

/** The news list's pages (kind 16) go to the list's adapter once the list's view exists. */
class NewsItemStringCallback(val fragment: HomeNewsFragment, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val adapter = fragment.view?.let { fragment.binding.newsList.adapter } as NewsFeedAdapter? ?: return
        adapter.submitList(value as PagedList<Any>?)
    }
}
