/*
 * Takes a comments response and copies each entry's totalElements into the commentCount of the
 * article whose id equals the entry key. It then returns the map.
 */
package app.wiki

import app.network.util.ResponseUtils.Companion.bodyOrNull
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import retrofit2.Response

// Writes comment counts back to the local article list from the API response
class CommentCountUpdater(
    private val responses: List<WikiArticleResponse>
) {
    operator fun invoke(
        t: Response<Map<String, ContentResponse<out Any>>>
    ): Map<String, ContentResponse<out Any>>? {
        val result = bodyOrNull(t)

        // Keys without a matching article are skipped, and when bodyOrNull yields null nothing
        // changes and null is returned.
        result?.entries?.forEach {
            responses.find { wikiArticleResponse -> wikiArticleResponse.id == it.key }?.commentCount =
                it.value.totalElements
        }

        return result
    }
}
