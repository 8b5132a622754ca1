package app.wiki

import analytics.BaseResult
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * A wiki article as its details load gives it: the server's [article] (with its translations) where
 * the load hands it on, and as the result's value the stored form of it; null while it has not loaded.
 */
class WikiApp(val article: WikiArticleResponse?, stored: WikiArticle? = article?.toWikiArticle()) :
    BaseResult<WikiArticle>(stored, null)
