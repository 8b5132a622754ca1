/*
 * Wraps an already inflated avatar view tree so callers reach its image and its initials text
 * through typed fields instead of repeated lookups; bind is the only way in, since the constructor
 * is private.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quaranix.messenger.android.R;

/** An avatar with the initials shown while it has no image (the article screen's sender and page). */
public final class AvatarPlaceholderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView avatarPlaceholder;

    private AvatarPlaceholderBinding(@NonNull View rootView, @NonNull ImageView avatarImage, @NonNull TextView avatarPlaceholder) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarPlaceholder = avatarPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarPlaceholderBinding bind(@NonNull View rootView) {
        // Both children are searched for by id below rootView, so the view passed in must be the
        // avatar group that contains them.
        return new AvatarPlaceholderBinding(rootView, rootView.findViewById(R.id.avatar_image), rootView.findViewById(R.id.avatar_placeholder));
    }
}
