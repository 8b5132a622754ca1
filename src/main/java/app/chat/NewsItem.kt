package app.chat

import app.model2.News
import java.io.Serializable

/**
 * Equality and the feed identity both come from the wrapped news item.
 */
data class NewsItem(val news: News) : FeedEntry(), Serializable {
    /** The article, under the name that the news list reads. */
    val content: News get() = news

    override fun getId(): Any {
        return news.id
    }
}
