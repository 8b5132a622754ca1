/*
 * A page-keyed paging source for wiki articles. Each page is fetched synchronously through the
 * repository's API, mapped to WikiArticle, saved in wikiDao and passed to the paging callback.
 * Keys are page numbers: the initial load requests page 0, and later pages follow until a response
 * is marked last. A 404 on the initial load switches to a single list request, which also sets
 * repository.refreshing and ends paging. Pages are only ever appended.
 */
package app.wiki

import androidx.paging.PageKeyedDataSource
import app.network.bodyOrNull
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class WikiPageDataSource(
    private val repository: WikiAppRepository,
    private val appId: String,
    private val senderId: String,
    private val pageId: String?,
    private val firstPage: Boolean,
) : PageKeyedDataSource<Int, WikiArticle>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, WikiArticle>) {

        // execute() blocks, which works because the paging library calls loadInitial on a
        // background thread.
        val articleResponse = repository.api.createArticleCall(senderId, appId, pageId, 0).execute()
        if (articleResponse.code() == 404) {
            val listCall = repository.api.getWikiArticles(senderId, appId, pageId, fields = "comment,like,delete").execute()
            // A failed list call gives an empty list. A successful call with no body gives null,
            // which is not saved and is passed on as an empty list.
            val data = if (listCall.isSuccessful) listCall.bodyOrNull()?.map { it.toWikiArticle() } else emptyList()
            data?.let { repository.wikiDao.saveArticles(data) }

            repository.refreshing = true
            callback.onResult(data ?: emptyList(), null, null)
        } else if (articleResponse.isSuccessful) {
            val articles = articleResponse.bodyOrNull()
            val data = articles?.content?.map { it.toWikiArticle() } ?: emptyList()
            repository.wikiDao.saveArticles(data)
            // A next key of 1 is offered only when firstPage is false and the page is not marked
            // last, or its body is null. When firstPage is true, paging stops after page 0.
            callback.onResult(data, null, if (!firstPage && (articles == null || articles.last.not())) 1 else null)
        } else {
            // Any other failure delivers an empty list with no keys, so nothing more is loaded.
            callback.onResult(emptyList(), null, null)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, WikiArticle>) {
        val pageRequest = params.key
        val articleResponse = repository.api.createArticleCall(senderId, appId, pageId, pageRequest).execute()
        if (articleResponse.isSuccessful) {
            val articles = articleResponse.bodyOrNull()
            val data = articles?.content?.map { it.toWikiArticle() } ?: emptyList()
            repository.wikiDao.saveArticles(data)
            // For example, key 3 with last false gives next key 4. A page marked last gives null,
            // which ends paging.
            callback.onResult(data, if (articles != null && articles.last) null else pageRequest + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, WikiArticle>) {
        // Pages are only appended; nothing precedes the first page
    }

}
