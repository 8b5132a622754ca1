package callbacks

import app.model2.News
import app.notification.NotificationsFragment
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse

/**
 * Opens the blog article of a comment notification at the comment that [target] names, with its
 * replies shown when the comment is a reply. [kind] tells which screen registered it.
 */
class OpenNewsCommentCallback(
    private val kind: Int,
    private val target: NotificationTargetResponse,
    private val fragment: NotificationsFragment,
) : (News) -> Unit {
    override fun invoke(news: News) {
        val params = target.params
        fragment.navigator.openBlogArticle(news, !params?.subCommentId.isNullOrEmpty(), params?.id)
    }
}
