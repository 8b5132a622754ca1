package com.quaranix.messenger.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import app.databinding.SocialComponentsBinding;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import kotlin.jvm.functions.Function0;
import com.quaranix.messenger.android.io.model.receive.SocialReaction;
import com.quaranix.messenger.android.R;

/**
 * The social bar under an item and above its comments: reactions, likes, comments and shares. What the screen
 * allows (liking, commenting, sharing) switches the matching control.
 */
public class SocialComponents2 extends LinearLayout {
    private final SocialComponentsBinding binding;

    public SocialComponents2(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SocialComponentsBinding.inflate(LayoutInflater.from(context), this);
    }

    public SocialComponentsBinding getBinding() {
        return binding;
    }

    public void setLikesAllowed(boolean allowed) {
        binding.likesView.setEnabled(allowed);
    }

    public void setCommentsAllowed(boolean allowed) {
        binding.commentsView.setEnabled(allowed);
    }

    /** Shows the item's comment count on the comments control. */
    public void setCommentCount(int count) {
        commentCount = count;
        binding.commentsView.setText(String.valueOf(count));
    }

    public void setShareAllowed(boolean allowed) {
        binding.sharesView.setVisibility(allowed ? View.VISIBLE : View.GONE);
    }

    // The file details and wiki screens' members.

    private int likeCount;
    private int commentCount;

    public int getLikeCount() {
        return likeCount;
    }

    /** Shows the item's like count on the likes control. */
    public void setLikeCount(int count) {
        likeCount = count;
        binding.likesView.setText(String.valueOf(count));
    }

    public int getCommentCount() {
        return commentCount;
    }

    /** Shows both counts at once (the file details screen, when the file has loaded). */
    public void setCounts(int likes, int comments, View container) {
        setLikeCount(likes);
        setCommentCount(comments);
    }

    /**
     * Marks the likes control as the user's own like and shows the user's reaction on the reactions control, or
     * the default label when the user has not reacted.
     */
    public void setReactions(boolean likedBySender, String senderReaction, String currentUserId) {
        binding.likesView.setSelected(likedBySender);
        if (senderReaction != null) {
            binding.reactionsView.setText(senderReaction);
        } else {
            binding.reactionsView.setText(R.string.social_components_react);
        }
    }

    /**
     * The user's like and reaction as the article screen hands them on with the instance's reactions: a reaction
     * that the instance no longer offers shows as the default label.
     */
    public void updateReactions(boolean likedBySender, String senderReaction, List<SocialReaction> reactions) {
        boolean offered = false;
        if (reactions != null && senderReaction != null) {
            for (SocialReaction reaction : reactions) {
                if (senderReaction.equals(reaction.getReactionType()) && !Boolean.FALSE.equals(reaction.getActive())) offered = true;
            }
        }
        setReactions(likedBySender, offered ? senderReaction : null, null);
    }

    /** Whether the user follows the item's comments: the comments control shows it as activated. */
    public void setSubscribedState(boolean subscribed) {
        binding.commentsView.setActivated(subscribed);
    }

    public void setOnLikeClickListener(View.OnClickListener listener) {
        binding.likesView.setOnClickListener(listener);
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        binding.sharesView.setOnClickListener(listener);
    }

    /** A long press on the likes control (the file details screen shows the reaction picker or who liked). */
    public void setOnLikeCountListener(View.OnLongClickListener listener) {
        binding.likesView.setOnLongClickListener(listener);
    }

    /** A tap on the subscription toggle (the timeline details screen subscribes to or leaves the item's notifications). */
    public void setOnToggleSubscriptionClickListener(View.OnClickListener listener) {
        binding.subscriptionToggle.setOnClickListener(listener);
    }

    /** A tap on the bookmark toggle (the timeline details screen saves or removes the item's bookmark). */
    public void setOnToggleBookmarkClickListener(View.OnClickListener listener) {
        binding.bookmarkToggle.setOnClickListener(listener);
    }

    /** Hides the subscription toggle where the screen offers no subscription (the file details screen). */
    public void setSubscribingSuppressed(boolean suppressed) {
        binding.subscriptionToggle.setVisibility(suppressed ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows a loaded item's permissions, counts and the user's like or reaction (the file details screen); a tap
     * on the reactions control runs onReactionCountClicked. A null count shows none.
     */
    public void bind(boolean commentsAllowed, boolean likesAllowed, LikeCountResponse likeCount, int commentCount,
                     Object screenBinding, List<SocialReaction> reactions, Function0<?> onReactionCountClicked) {
        setCommentsAllowed(commentsAllowed);
        setLikesAllowed(likesAllowed);
        setCounts(likeCount != null ? likeCount.getCount() : 0, commentCount, null);
        if (likeCount != null) {
            updateReactions(likeCount.getLikedBySender(), likeCount.getSenderReaction(), reactions);
        }
        binding.reactionsView.setOnClickListener(view -> onReactionCountClicked.invoke());
    }
}
