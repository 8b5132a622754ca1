package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.messenger.android.R;

/** The views of the social bar (layout view_social_components), merged into the bar itself. */
public final class SocialComponentsBinding {
    public final ViewGroup root;
    public final TextView reactionsView;
    public final TextView likesView;
    public final TextView commentsView;
    public final TextView sharesView;
    /** The likes control, under the name the like and reaction listeners read it. */
    public final TextView likeCount;
    /** The counts row, whose comment count is the comments control. */
    public final Count count;
    /** The item's notification subscription toggle. */
    public final ImageView subscriptionToggle;
    /** The item's bookmark toggle; it shows whether the item is bookmarked. */
    public final ImageView bookmarkToggle;
    /** The reactions control and the bookmark toggle, under the names the timeline details screen reads. */
    public final TextView reactionView;
    public final ImageView disabledCommentingView;
    /** The comments control, under the name the timeline details screen shows or hides it by. */
    public final TextView inputBox;

    /** The counts row of the bar. */
    public static final class Count {
        public final TextView commentCountText;

        Count(TextView commentCountText) {
            this.commentCountText = commentCountText;
        }
    }

    private SocialComponentsBinding(ViewGroup root) {
        this.root = root;
        this.reactionsView = root.findViewById(R.id.reactions_view);
        this.likesView = root.findViewById(R.id.likes_view);
        this.commentsView = root.findViewById(R.id.comments_view);
        this.sharesView = root.findViewById(R.id.shares_view);
        this.likeCount = likesView;
        this.count = new Count(commentsView);
        this.subscriptionToggle = root.findViewById(R.id.subscription_toggle);
        this.bookmarkToggle = root.findViewById(R.id.bookmark_toggle);
        this.reactionView = reactionsView;
        this.disabledCommentingView = bookmarkToggle;
        this.inputBox = commentsView;
    }

    public static SocialComponentsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_social_components, parent, true);
        return new SocialComponentsBinding(parent);
    }
}
