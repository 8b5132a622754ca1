/*
 * Runs a comment sheet action on the holder's fragment. Kind 0 hands the comment id to the
 * fragment as a StringCallback, and any other kind opens the comment's report screen. A host of
 * the wrong type throws ClassCastException.
 */
package app.news

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.deeplink.ScopedFragment

class CommentActionCallback(private val fragment: CommentViewHolder, private val item: CommentListItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> (fragment.fragment as StringCallback).accept(item.comment.id)
            else -> (fragment.fragment as ScopedFragment).navigator.openReportItem(item.comment.id, true, false, TargetTypeEnum.COMMENT)
        }
    }

}
