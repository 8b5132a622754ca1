package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaranix.messenger.android.R;

/** The views of the social bar (layout view_social_components), merged into the bar itself. */
public final class SocialComponentsBinding {
    public final ViewGroup root;
    public final TextView reactionsView;
    public final TextView likesView;
    public final TextView commentsView;
    public final TextView sharesView;

    private SocialComponentsBinding(ViewGroup root) {
        this.root = root;
        this.reactionsView = root.findViewById(R.id.reactions_view);
        this.likesView = root.findViewById(R.id.likes_view);
        this.commentsView = root.findViewById(R.id.comments_view);
        this.sharesView = root.findViewById(R.id.shares_view);
    }

    public static SocialComponentsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_social_components, parent, true);
        return new SocialComponentsBinding(parent);
    }
}
