package com.quaranix.messenger.android.feature.home.timeline.details

import android.view.View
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
