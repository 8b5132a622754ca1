package app.news

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.deeplink.ActivityNavigator
import app.deeplink.ScopedFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * The menu of a comment row: delete goes to the screen's delete callback ([StringCallback]), report opens
 * the report screen for the comment, as [CommentActionCallback] does for its kinds.
 */
fun FeedItemSelectionListener.onCommentClicked(menu: PopupMenu, item: CommentListItem, report: Boolean, delete: Boolean) {
    menu.setOnMenuItemClickListener {
        when (it.itemId) {
            R.id.delete -> delete.also { if (delete) (this as StringCallback).accept(item.comment.id) }
            R.id.report -> report.also {
                if (report) (this as ScopedFragment).navigator.openReportItem(item.comment.id, true, false, TargetTypeEnum.COMMENT)
            }
            else -> false
        }
    }
}

/** A tap on a comment's reaction summary: who reacted to the comment, in a dialog over the screen. */
fun FeedItemActionListener.onLikeListClicked(item: CommentListItem) =
    ActivityNavigator.showLikesDialog((this as Fragment).childFragmentManager, TargetTypeEnum.COMMENT, item.comment.id)

/**
 * A long press on a comment's like button: the instance's active reactions in a menu over it; the one
 * picked goes to the screen's reaction callback ([FeedItemStringCallback]).
 */
fun FeedItemActionListener.onLikeLongClicked(item: CommentListItem, anchor: View) {
    val reactions = (this as? CommentsFragment)?.sharedPrefsStorage?.socialReactions
        ?.filter { it.active == true }?.mapNotNull { it.reactionType }.orEmpty()
    if (reactions.size < 2) return
    val menu = PopupMenu(anchor.context, anchor)
    reactions.forEachIndexed { index, reaction -> menu.menu.add(0, index, index, reaction) }
    menu.setOnMenuItemClickListener {
        (this as FeedItemStringCallback).onItemString(item, reactions[it.itemId])
        true
    }
    menu.show()
}
