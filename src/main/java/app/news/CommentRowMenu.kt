package app.news

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.deeplink.ActivityNavigator
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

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
