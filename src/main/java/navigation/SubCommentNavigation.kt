package navigation

import android.app.Activity
import android.content.Intent
import app.deeplink.ActivityNavigator
import com.quaranix.messenger.android.feature.comments.SubCommentActivity

/** ActivityNavigator.openSubComments as DocumentsAppActivity calls it, with its flags named by that caller. */
fun ActivityNavigator.openSubComments(parentComment: String?, openKeyboard: Boolean, singleComment: Boolean) =
    openSubCommentScreen(parentComment, openKeyboard, singleComment, null, null)

/**
 * Opens the comment [parentComment] with its replies from [activity] (the article screen, when a
 * link named one of its comments), as [ActivityNavigator.openSubCommentScreen] does.
 */
fun openComments(activity: Activity?, parentComment: String?, showFreezeComments: Boolean?, allowWritingComments: Boolean) {
    if (activity == null || parentComment == null) return
    activity.startActivity(
        Intent(activity, SubCommentActivity::class.java)
            .putExtra("parentComment", parentComment)
            .putExtra("showFreezeComments", showFreezeComments)
            .putExtra("allowWritingComments", allowWritingComments)
    )
}
