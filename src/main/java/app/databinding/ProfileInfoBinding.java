/*
 * Base binding of the community info layout. It holds the views that a subclass fills in and the
 * viewModel LiveData that the subclass reads on each pass. inflate() and bind() both resolve
 * through the same layout resource via the data-binding mapper.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;

public abstract class ProfileInfoBinding extends ViewDataBinding {

    public final TextView name;

    public final FlexboxLayout tags;

    public final TextView location;

    public final TextView bio;

    public final TextView joined;

    public final TextView website;

    public final ConstraintLayout content;

    public final FrameLayout container;

    public final TextView footer;

    /**
     * Public and not final, so it can be replaced at any time. A new value is picked up only by
     * the next executeBindings(), because nothing here requests a rebind when it is assigned.
     */
    public androidx.lifecycle.LiveData viewModel;

    public ProfileInfoBinding(final DataBindingComponent bindingComponent, final View root, final TextView name,
            final FlexboxLayout tags, final TextView location, final TextView bio, final TextView joined,
            final TextView website, final ConstraintLayout content, final FrameLayout container,
            final TextView footer) {
        // One local field slot, which the subclass uses for the viewModel LiveData.
        super(bindingComponent, root, 1);
        this.name = name;
        this.tags = tags;
        this.location = location;
        this.bio = bio;
        this.joined = joined;
        this.website = website;
        this.content = content;
        this.container = container;
        this.footer = footer;
    }

    public static ProfileInfoBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // The result must be a subclass of this type or the cast throws.
        return (ProfileInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_info, root, attachToRoot, null);
    }

    public static ProfileInfoBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        // Rebinding a view goes through the same layout resource as inflate().
        return (ProfileInfoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_community_info);
    }

}
