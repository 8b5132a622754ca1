/*
 * Abstract binding for the timeline post details layout, exposing two included bindings: a sticky
 * header and a post view. Its static inflate and bind go through the data-binding mapper and
 * return the concrete subclass registered for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class ItemPairBinding extends ViewDataBinding {
    public final ViewTimelineStickyHeaderBinding headerView;
    public final ViewTimelinePostBinding footerView;

    public ItemPairBinding(DataBindingComponent _bindingComponent, View _root,
                           ViewTimelineStickyHeaderBinding headerView, ViewTimelinePostBinding footerView) {
        // Reserves two local field ids for the observables the subclass tracks.
        super(_bindingComponent, _root, 2);
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * The cast fails if the mapper returns another binding type for
     * fragment_timeline_details_post.
     */
    public static ItemPairBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        return (ItemPairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_post, root, attachToRoot, null);
    }

    /**
     * Wraps an already inflated view of the same layout instead of inflating one.
     */
    public static ItemPairBinding bind(View view) {
        // reads the shared binder mapper
        return (ItemPairBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_post);
    }
}
