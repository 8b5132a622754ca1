/*
 * Routes a click on a comment row to the action chosen by kind: reply, show replies, the host's
 * item callback, or opening the comment as a target. Any other kind translates the comment.
 */
package app.news

import android.view.View
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.deeplink.ScopedFragment
import app.deeplink.ActivityNavigator

class FeedItemClickListener(val fragment: CommentViewHolder, val item: CommentListItem, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> fragment.commentReplyClickHandler.onReplyClick(item)
            1 -> fragment.commentReplyClickHandler.onShowRepliesClick(item)
            2 -> (fragment.fragment as FeedItemStringCallback).onItemString(item, null)
            // This uses a safe cast, unlike kind 2's plain one, so a host that is not a
            // ScopedFragment, or has no navigator, ignores the click.
            3 -> {
                (fragment.fragment as? ScopedFragment)?.let {
                    if (it.navigator != null) {
                        ActivityNavigator.openTarget(
                            fragment.fragment,
                            TargetTypeEnum.COMMENT,
                            item.comment.id)
                    }
                }
            }
            else -> fragment.onTranslateComment.onTranslate(item)
        }

    }

}
