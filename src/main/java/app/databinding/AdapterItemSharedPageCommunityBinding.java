/*
 * Abstract binding for a shared community page item: a ConstraintLayout root plus contentInclude,
 * the binding of an included timeline layout. bind and inflate obtain the concrete binding for
 * this layout's ID through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemSharedPageCommunityBinding extends ViewDataBinding {
    /**
     * The layout's ConstraintLayout, taken from slot 0, which is the same view passed as root_.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding of the included layout; the implementation observes it as local field 0.
     */
    @NonNull
    public final TimelineBinding5 contentInclude;

    public AdapterItemSharedPageCommunityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ConstraintLayout root, @NonNull TimelineBinding5 contentInclude) {
        // One observed local field, used by the implementation for contentInclude.
        super(dataBindingComponent, root_, 1);
        this.root = root;
        this.contentInclude = contentInclude;
    }

    @NonNull
    public static AdapterItemSharedPageCommunityBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The mapper builds the implementation for this layout ID; any other root view fails the
        // cast.
        return (AdapterItemSharedPageCommunityBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_shared_page_community);
    }

    @NonNull
    public static AdapterItemSharedPageCommunityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (AdapterItemSharedPageCommunityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_shared_page_community, viewGroup, z, null);
    }
}
