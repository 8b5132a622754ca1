package app.wiki

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

/**
 * Shows the user's reaction to the article on the social bar of the article screen's comments part
 * ([reactionSource] 2), as one of the reactions that the instance offers (else the default label).
 */
fun updateSocialComponents(fragment: WikiDetailFragment, reactions: LikeCountResponse, reactionSource: Int) {
    val comments = fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment? ?: return
    comments.binding.socialComponents.updateReactions(
        reactions.likedBySender,
        reactions.senderReaction,
        fragment.sharedPrefsStorage.getSocialReactions()
    )
}
