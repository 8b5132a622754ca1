/*
 * Declares the base binding for the unread badge layout, which exposes one UnreadCountView;
 * inflate and bind resolve the concrete class by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.UnreadCountView;

public abstract class UnreadBadgeBinding extends ViewDataBinding {
    public final UnreadCountView unreadCountView;

    public UnreadBadgeBinding(DataBindingComponent bindingComponent, View root,
                              UnreadCountView unreadCountView) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.unreadCountView = unreadCountView;
    }

    public static UnreadBadgeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the badge is added to root; with false, root only supplies
        // layout parameters.
        return (UnreadBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unread_badge_binding, root, attachToRoot, null);
    }

    public static UnreadBadgeBinding bind(View view) {
        // The view must be the root of an unread_badge_binding inflation.
        return (UnreadBadgeBinding) ViewDataBinding.bind(null, view, R.layout.unread_badge_binding);
    }
}
