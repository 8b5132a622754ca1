/*
 * Routes a timeline-item deep link by fetching the item on the router's apiScheduler, keyed by the
 * last path segment of itemId and the stored user id. It then opens either a blog article or the
 * timeline details through the router's navigator. isReply and commentId pass through unchanged to
 * whichever screen opens. A null or failed response shows a no-access toast, and any thrown
 * exception goes to the router's errorHandler.
 */
package app.deeplink

import app.lifecycle2.getLastPathSegment
import app.model2.News
import app.ui.showToast
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.coroutines.withContext
import com.quaranix.messenger.android.R

class ShowItemAction constructor(
  private val viewModel: DeepLinkRouter,
  private val itemId: String,
  private val isReply: Boolean?,
  private val commentId: String?,
) {

  /**
   * Loads the timeline item [itemId] and routes to a blog article or the timeline detail
   * screen depending on the [TimelineItemType]. Shows a toast if the item can't be loaded.
   */
  suspend operator fun invoke() {
    try {
      val response =
        withContext(viewModel.apiScheduler) {
          viewModel
            .timelineInteractor
            .loadTimelineItem(
              timelineItemId = itemId.getLastPathSegment(),
              contextId = viewModel.sharedPrefsStorage.getUserId()
            )
        }
      // A null response and a non-successful one both take the toast branch below.
      if (response != null && response.isSuccessful) {
        val data = response.body()
        if (data?.itemType == TimelineItemType.BLOG) {
          // Missing target params become empty strings, so a blog item without an article target
          // still opens a News with empty ids.
          val blogId = data.data?.article?.articleTarget?.params?.id ?: ""
          val appId = data.data?.article?.articleTarget?.params?.appId ?: ""
          val senderId = data.data?.article?.articleTarget?.params?.senderId ?: ""

          viewModel.navigator.openBlogArticle(
            blogPost = News(id = blogId, appId = appId, senderId = senderId),
            scrollToComment = isReply,
            commentId = commentId,
          )
        }
        else {
          // A successful response with a null body also lands here, and only STORY_POST items set
          // isFromPromo.
          viewModel.navigator.openTimelineDetails(
            timelineItemId = itemId.getLastPathSegment(),
            scrollToComment = isReply,
            isFromPromo = data?.itemType == TimelineItemType.STORY_POST,
            commentId = commentId,
          )
        }
      } else {
        viewModel.context.showToast(R.string.error_you_have_no_access_to_this_post)
      }
    } catch (throwable: Exception) {
      viewModel.errorHandler.handle(throwable = throwable)
    }
  }
}
