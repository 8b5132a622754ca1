package app.wiki

import analytics.BaseResult
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * A wiki article as its details load gives it: the server's [article] (with its translations), and
 * as the result's value the stored form of it; null while it has not loaded.
 */
class WikiApp(val article: WikiArticleResponse?) : BaseResult<WikiArticle>(article?.toWikiArticle(), null)
