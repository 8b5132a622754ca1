/*
 * Looks up the podcast languages for a blog item detail, using that detail's id.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse

class BlogItemLanguagesFetch(
  private val repository: AppApiHolder,
  private val response: BlogItemDetailResponse
) {

  suspend operator fun invoke() = repository.api.getLanguagesForPodcast(response.id)

}
