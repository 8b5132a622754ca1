/*
 * Attaches each returned like count to the article whose id equals the count's map key, and hands
 * the same map back to the caller.
 */
package app.wiki

import retrofit2.Response
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import network.ResponseUtils

class LikeCountMerger (
    private val response: Response<Map<String, LikeCountResponse>?>,
    private val articles: List<WikiArticleResponse>
) {

    /**
     * Merges the like counts with the correct articles
     */
    fun merge(): Map<String, LikeCountResponse>? {
        // When no body is obtained, every article is left untouched and merge returns null.
        val responseData = ResponseUtils.getBodyOrNull(response)
        responseData?.forEach {
            // A key with no matching article is skipped; if ids repeat, only the first matching
            // article gets the count.
            articles.find { article -> article.id == it.key }?.likeCountResponse = it.value
        }
        return responseData
    }

}
