/*
 * Requests like counts for a list of articles in a single call for the current user. It uses the
 * reactions endpoint when social reactions are enabled and the likes endpoint otherwise.
 */
package app.wiki

import retrofit2.Response
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse

class WikiLikesFetch (
    private val repository: WikiAppRepository,
    private val articles: List<WikiArticleResponse>
) {

    /**
     * Fetches the like counts for the given articles
     */
    suspend fun fetch(): Response<out Map<String, LikeCountResponse>?> {
        val targetType = TargetTypeEnum.WIKI_ARTICLE.value
        val userId = repository.sharedPrefs.getUserId()
        // Every article id goes into the one request; an empty list still sends a request, with no
        // ids.
        val targetIds = articles.map { it.id }.toList()

        // The flag is read on each fetch, so a changed flag takes effect on the next call.
        return if (repository.featureManager.isSocialReactionsEnabled()) {
            repository.api.getReactions(targetType, userId, targetIds)
        } else {
            repository.api.getLikes(targetType, userId, targetIds)
        }
    }
}
