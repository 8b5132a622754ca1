/*
 * Abstract binding for a shared event timeline item made of three nested bindings; bind and
 * inflate get the concrete binding for this layout's ID through ViewDataBinding and cast it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemTimelineSharedEventBinding extends ViewDataBinding {
    public final CommentsCountBinding sharedEvent;
    /**
     * Filled from the constructor parameter postCount.
     */
    public final TimelineItemBinding reactionsCommentsCount;
    public final ReactionsBinding socialComponents;

    public AdapterItemTimelineSharedEventBinding(DataBindingComponent bindingComponent, View rootView, CommentsCountBinding sharedEvent, TimelineItemBinding postCount, ReactionsBinding socialComponents) {
        // Reserves three observed local fields in the base, the same count as the nested bindings
        // held here.
        super(bindingComponent, rootView, 3);
        this.sharedEvent = sharedEvent;
        this.reactionsCommentsCount = postCount;
        this.socialComponents = socialComponents;
    }

    public static AdapterItemTimelineSharedEventBinding bind(View view) {
        return (AdapterItemTimelineSharedEventBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_shared_event);
    }

    public static AdapterItemTimelineSharedEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return (AdapterItemTimelineSharedEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_shared_event, root, attachToRoot, null);
    }
}
