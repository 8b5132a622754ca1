/*
 * View binding for activity_timeline_details, built without the data-binding runtime. bind checks
 * three child views in turn, keeps only the content frame, and throws if any of the three is
 * absent. inflate inflates the layout detached and then binds it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;


public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    public CoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static CoordinatorBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being checked, so the exception names the first missing
        // view. For example, if the first view is found but R.id.frame is not, the message names
        // the frame.
        int id = 2131362341;
        // These are presence checks only; the first and third views are not stored.
        if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362341) != null) {
            id = R.id.frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
            if (contentFrame != null) {
                id = 2131362893;
                if ((AppBarLayout) ViewBindings.findChildViewById(rootView, 2131362893) != null) {
                    // The root must itself be a CoordinatorLayout, or this cast throws.
                    return new CoordinatorBinding((CoordinatorLayout) rootView, contentFrame);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the parent still supplies layout parameters; when
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_timeline_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
