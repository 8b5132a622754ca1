/*
 * Sends one comments request for a batch of wiki articles, tagged with the WIKI_ARTICLE target
 * type and the current user id. The typed result is obtained through an unchecked cast.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import retrofit2.Response

// Requests the comment data for the given wiki articles
class ArticleListFetcher(
    private val repository: WikiAppRepository,
    private val responses: List<WikiArticleResponse>
) {
    suspend operator fun invoke(): Response<Map<String, ContentResponse<out Any>>> {
        @Suppress("UNCHECKED_CAST")
        return repository.api.getComments(
            TargetTypeEnum.WIKI_ARTICLE.value,
            repository.sharedPrefs.getUserId(),
            responses.map { it.id }
        ) as Response<Map<String, ContentResponse<out Any>>>
    }
}
