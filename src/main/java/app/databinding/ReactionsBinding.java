/*
 * Declares the typed views of layout view_timeline_social_components, a post row with author
 * details, body, media and an action bar, plus an included comments-count binding. The
 * data-binding runtime fills them through the constructor when bind or inflate hands it the layout
 * ID. getSocialComponentsContainer exposes the action bar under a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ReactionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final View footer;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView actionIcon;

    /**
     * The included comments-count layout, held as its own binding rather than as a view.
     */
    @NonNull
    public final CommentsCountBinding commentsCount;

    public ReactionsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView bodyText, @NonNull ImageView imageView, @NonNull View divider, @NonNull View footer, @NonNull ConstraintLayout root, @NonNull RelativeLayout container, @NonNull ImageView actionIcon, @NonNull CommentsCountBinding commentsCount) {
        // One observable slot, used for the comments-count binding.
        super(dataBindingComponent, root_, 1);
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.divider = divider;
        this.footer = footer;
        this.root = root;
        this.container = container;
        this.actionIcon = actionIcon;
        this.commentsCount = commentsCount;
    }

    @NonNull
    /** The bar that holds the like, comment and kudos actions, under the name that the timeline rows read. */
    public RelativeLayout getSocialComponentsContainer() {
        // Returns the same object as the container field.
        return container;
    }

    public static ReactionsBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The mapper builds the implementation for this layout ID; any other root layout fails
        // this cast.
        return (ReactionsBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_social_components);
    }

    @NonNull
    public static ReactionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z attaches the row to viewGroup when true.
        return (ReactionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_timeline_social_components, viewGroup, z, null);
    }
}
