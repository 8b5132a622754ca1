package com.quaranix.messenger.android.feature.home.timeline.details

import android.view.View
import app.deeplink.FeatureFlags
import app.ui.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.views.SocialComponents2

/* How the details screen hands its item and counts to the comments sheet and its social bar. */

/** The comments sheet comments on [item]. */
fun CommentsFragment.setCommentable(item: TimelineItem) {
    commentable = item
}

/** The comments sheet comments on [item], once it is loaded. */
fun CommentsFragment.setCommentable(item: TimelineItemWithAttachment?) {
    item?.let { commentable = it.timelineItem }
}

fun CommentsFragment.updateComments(count: Int) = binding.socialComponents.setCommentCount(count)

fun CommentsFragment.updateLikes(likes: LikeCountResponse) {
    binding.socialComponents.setLikeCount(likes.count)
    binding.socialComponents.setReactions(likes.likedBySender, likes.senderReaction, sharedPrefsStorage.getUserId())
}

/** Shows the item's like and comment counts. */
fun SocialComponents2.setState(likeCount: Int, commentCount: Int, container: View) =
    setCounts(likeCount, commentCount, container)

/**
 * Enables the bar's actions by the item's permissions, shows its counts and the user's reaction, and opens
 * the reactions on a tap of the reactions control.
 */
fun SocialComponents2.bindSocialActions(
    commentingAllowed: Boolean,
    likingAllowed: Boolean,
    reactions: LikeCountResponse?,
    comments: Int,
    commentsBinding: Any?,
    isShareAllowed: Boolean,
    onReactionsClick: () -> Unit
) {
    setCommentsAllowed(commentingAllowed)
    setLikesAllowed(likingAllowed)
    setShareAllowed(isShareAllowed)
    setLikeCount(reactions?.count ?: 0)
    setCommentCount(comments)
    binding.reactionsView.setOnClickListener { onReactionsClick() }
}

/** Opens who reacted to the sheet's item (a tap on the bar's reactions control). */
fun CommentsFragment.openReactions(host: Any?) {
    val targetType = commentable.targetType ?: return
    navigator.showReactionsDetail(this, targetType, commentable.id)
}

/** Opens who liked the sheet's item (a press on the bar's like count); false when the item has no type yet. */
fun CommentsFragment.showLikes(host: Any?, socialComponents: View): Boolean {
    val targetType = commentable.targetType ?: return false
    navigator.showLikesDialog(this, targetType, commentable.id)
    return true
}

/** Opens the sheet's item in its own details screen (a tap on the social bar). */
fun CommentsFragment.openDetails() = navigator.openTimelineDetails(commentable.id)

/** The text the input is set to before a draft is put back after a failed send: none. */
val CommentsFragment.block: String get() = ""

/** The view a snackbar of the sheet stands above: its input box. */
fun CommentsFragment.getAnchorView(): View = binding.inputBox

/** A collapsed sheet hides the keyboard of its input. */
fun CommentsFragment.onSheetStateChanged(newState: Int) {
    if (newState == BottomSheetBehavior.STATE_COLLAPSED) binding.inputBox.hideKeyboard()
}

/** The social bar opens the item's details when the user may like or comment. */
fun FeatureFlags.canOpenDetails(): Boolean = isSocialEnabled()
