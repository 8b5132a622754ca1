package app.news

import android.view.View
import app.dialog.BottomActionSheet

class EditCommentClickListener(private val allowEdit: Boolean, private val allowDelete: Boolean, private val allowReport: Boolean, private val fragment: CommentViewHolder, private val item: CommentListItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Edit needs delete as well, and report stands on its own; the callbacks use kind 0 for the first
        // action and kind 1 for reporting.
        val editBottomSheet = BottomActionSheet(
            allowEdit && allowDelete,
            allowReport,
            CommentActionCallback(fragment, item,0),
            CommentActionCallback(fragment, item,1))
       editBottomSheet.show(fragment.fragment.childFragmentManager, "EditCommentBottomSheetFragment")
    }
}
