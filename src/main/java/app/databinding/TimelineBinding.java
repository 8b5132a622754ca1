/*
 * Declares the base binding for the shared-wiki timeline item, which is built from three included
 * layouts; the bindings of those layouts are exposed as contentBinding, attachmentBinding and
 * footerBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class TimelineBinding extends ViewDataBinding {
    /**
     * Each field holds the binding of one included layout and is set once in the constructor.
     */
    public final CommentsCountBinding contentBinding;
    public final ViewTimelineSharedWikiBinding attachmentBinding;
    public final ReactionsBinding footerBinding;

    public TimelineBinding(DataBindingComponent bindingComponent, View root,
                           CommentsCountBinding contentBinding, ViewTimelineSharedWikiBinding attachmentBinding,
                           ReactionsBinding footerBinding) {
        // Three observed field slots, one per included binding; TimelineBindingImpl.onFieldChange
        // reads them as ids 0 to 2.
        super(bindingComponent, root, 3);
        this.contentBinding = contentBinding;
        this.attachmentBinding = attachmentBinding;
        this.footerBinding = footerBinding;
    }

    public static TimelineBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // A null component makes inflateInternal use the default binding component.
        return (TimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_shared_wiki, root, attachToRoot, null);
    }

    public static TimelineBinding bind(View view) {
        return (TimelineBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_shared_wiki);
    }
}
