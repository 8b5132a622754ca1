/*
 * Paging boundary callback that requests more comments when the last loaded item is reached. For
 * modes 0 and 1 it loads replies from the sub-comments view model. For any other mode it passes
 * the item to a CommentCountChecker block run on the comments view model.
 */
package app.comment.actions

import app.content.AttachmentViewModel
import androidx.paging.PagedList
import app.news.CommentCountChecker
import app.news.CommentListItem
import app.news.NewsViewModel as CommentsViewModel
import app.news.SocialTargetInfo
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

class CommentItemCallback(
    private val viewModel: AttachmentViewModel,
    private val realTargetId: SocialTargetInfo,
    private val snapshotState: String,
    private val function1: Int
) : PagedList.BoundaryCallback<CommentListItem>() {
    /**
     * The view model acts as the coroutine scope for launch, so this callback returns at once
     * while the count check and load run later.
     */
    override fun onItemAtEndLoaded(itemAtEnd: CommentListItem) {
        // function1 picks both the branch and the view model type that viewModel is cast to, so a
        // mismatched type throws ClassCastException.
        when (function1) {
            0 -> {
                val vm = viewModel as SubCommentsViewModel
                vm.launch {
                    val commentCount = vm.commentDaoWrapper.countTargetLikes(snapshotState, TargetTypeEnum.COMMENT)
                    // Loading only starts once the returned count is 20 or more, so 19 requests
                    // nothing. When it does load, snapshotState is the only id and the count is
                    // passed along.
                    if (commentCount >= 20) {
                        vm.commentsInteractor.loadComments(listOf(snapshotState), commentCount)
                    }
                }
            }
            1 -> {
                val vm = viewModel as SubCommentsViewModel
                vm.launch {
                    val commentCount = vm.commentDaoWrapper.countTargetLikes(snapshotState, TargetTypeEnum.COMMENT)
                    if (commentCount >= 20) {
                        vm.commentsInteractor.loadComments(listOf(snapshotState), commentCount)
                    }
                }
            }
            else -> {
                val vm = viewModel as CommentsViewModel
                vm.launch(
                    block = CommentCountChecker(
                        itemAtEnd,
                        realTargetId,
                        vm,
                        snapshotState
                    )
                )
            }
        }
    }
}
