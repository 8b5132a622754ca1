package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Abstract base for layout R.layout.user_details_header_view_content; one local field observing the included avatar binding.
 */
public abstract class ConstraintCardBinding extends ViewDataBinding {
    public final ViewAvatarBinding avatar;
    public final View badge;
    public final View divider;
    public final FrameLayout frame;
    public final AppCompatImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout view;

    /** The avatar include, under the name the menu's contact card uses. */
    public ViewAvatarBinding getAvatarBinding() {
        return avatar;
    }

    /** The cover image. */
    public AppCompatImageView getIconView() {
        return icon;
    }

    /** The card's root layout, which takes the card's clicks. */
    public ConstraintLayout getConstraintLayout() {
        return view;
    }

    public ConstraintCardBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame, ConstraintLayout view, ViewAvatarBinding avatar, View divider, AppCompatImageView icon, View badge, TextView titleText, TextView subtitleText) {
        // One local field for the avatar include; subclasses must handle slot 0 in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.frame = frame;
        this.view = view;
        this.avatar = avatar;
        this.divider = divider;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ConstraintCardBinding bind(View view) {
        // The view must come from layout R.layout.user_details_header_view_content or the cast fails.
        return (ConstraintCardBinding) ViewDataBinding.bind(null, view, R.layout.user_details_header_view_content);
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ConstraintCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_details_header_view_content, parent, attachToParent, null);
    }
}
