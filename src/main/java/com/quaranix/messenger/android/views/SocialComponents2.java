package com.quaranix.messenger.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.SocialComponentsBinding;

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
        binding.reactionsView.setEnabled(allowed);
    }

    public void setCommentsAllowed(boolean allowed) {
        binding.commentsView.setEnabled(allowed);
    }

    /** Shows the item's comment count on the comments control. */
    public void setCommentCount(int count) {
        binding.commentsView.setText(String.valueOf(count));
    }

    public void setShareAllowed(boolean allowed) {
        binding.sharesView.setVisibility(allowed ? View.VISIBLE : View.GONE);
    }
}
