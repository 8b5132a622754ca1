package navigation

import app.deeplink.ActivityNavigator

/** ActivityNavigator.openSubComments as DocumentsAppActivity calls it, with its flags named by that caller. */
fun ActivityNavigator.openSubComments(parentComment: String?, openKeyboard: Boolean, singleComment: Boolean) =
    openSubCommentScreen(parentComment, openKeyboard, singleComment, null, null)
