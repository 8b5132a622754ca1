/*
 * Runs one of several one-argument callbacks chosen by kind. Payload and context are the values
 * the callback was built around, and the invoke argument is its input. Kinds 25 and the default
 * act on screen objects, 26 and 27 forward to Ktor functions and return their result, and 28
 * stores received comments. Each branch casts to fixed types, so a task must be built with the
 * types its kind expects.
 */
package app.persistence

import analytics.BaseResult
import androidx.lifecycle.Q_2
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.activity.injection.ActionRunner
import app.messaging.CommentCountStore
import app.deeplink.openBlogArticle
import app.http.RequestHeaders
import app.mapping.PageMapper
import app.model2.News
import app.model2.TimelineItem
import app.model2.ContactSummary
import app.model2.Contact
import app.model2.Page
import app.news.NewsDetailViewModel
import app.notification.NotificationsFragment
import app.state.PageState
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.websocket.m

/**
 * The branches of DatabaseTask, an R8-merged class, that do not compile yet: CommentCountStore's
 * comment insert (28, through ActionRunner's kind 8 that stands in MergedActionRunner), and the
 * screen and Ktor lambdas R8 merged in (25, 26, 27 and the default branch). They go back into
 * DatabaseTask as they come in.
 */
class MergedDaoTask(val kind: Int, val payload: Any?, val context: Any?) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            // The input must be a Success. When its page value is null nothing happens; otherwise
            // the mapped page goes to the Q_2 and pageIsPublic goes to the view model's
            // toastMessage.
            25 -> {
                val `this` = payload as Q_2<Any?>
                val `this$0` = context as NewsDetailViewModel

                (it as BaseResult.Success<Page>).value?.let { page ->
                    `this`.l(PageMapper.map(page))
                    `this$0`.toastMessage.i(page.pageIsPublic)
                }
                return Unit
            }
            26 -> {
                return BearerAuthProvider.a(
                    payload as BearerTokens,
                    context as PageState,
                    it as RequestHeaders)
            }
            27 -> {
                return m(
                    payload as Int,
                    context as Function1<Any?, Any?>,
                    it as PageState)
            }
            28 -> {
                val `this` = payload as CommentCountStore
                val comments = context as List<CommentResponse>
                val receivedComments = comments.map { it.toComment() }
                // Attachments are keyed by comment id, and a comment without attachments maps to
                // an empty list; with duplicate ids, the later comment's list wins.
                val attachmentsResponse = comments.associate {
                    it.id to (it.attachments?.map { att ->
                        att.toAttachment(
                            it.id,
                            att.id)
                    }
                        ?: emptyList())
                }
                // Authors line up with receivedComments by index. A comment without an author gets
                // ContactSummary.EMPTY so both lists keep the same length: two comments, the
                // second authorless, give [first sender, EMPTY].
                val authors = comments.map { it.author?.toSender() ?: ContactSummary.EMPTY }
                // The comments, authors and attachments are written in one writable transaction.
                performBlocking(`this`.db, false, true,
                    ActionRunner(`this`,
                        receivedComments,
                        authors,
                        attachmentsResponse, 8))
                return Unit
            }
            else -> {
                val `$this$observe` = payload as NotificationTargetResponse
                val `this$0` = context as NotificationsFragment
                val news = it as News
                // subCommentId?.isNotEmpty() passes true or false, or null when the params have no
                // sub-comment id.
                `this$0`.navigator.openBlogArticle(news, `$this$observe`.params.subCommentId?.isNotEmpty(), `$this$observe`.params.id)
                return Unit
            }
        }
    }
}
