package app.ipc

import analytics.BaseResult
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The wiki article screen's live-data mappings (one class, [kind] selects the mapping): 6 gives the
 * stored article's id (the likes screen opens with it), 7 the title of the loaded article.
 */
class FeedLoader(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> (p1 as WikiArticle?)?.id
        else -> ((p1 as BaseResult<*>?)?.value as WikiArticle?)?.title
    }
}
