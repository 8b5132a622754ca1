package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.LinkPreviewView;

/**
 * Base for the link preview layout binding; the layout observes no fields, so the base is built
 * with a count of zero.
 */
public abstract class LinkPreviewBinding extends ViewDataBinding {
    public final LinkPreviewView linkPreview;
    /** The preview view under the name that the timeline details list uses. */
    public final LinkPreviewView timelineDetailLinkPreview;

    public LinkPreviewBinding(DataBindingComponent _bindingComponent, View _root,
                              LinkPreviewView linkPreview) {
        super(_bindingComponent, _root, 0);
        this.linkPreview = linkPreview;
        this.timelineDetailLinkPreview = linkPreview;
    }

    public static LinkPreviewBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        // The same layout id as bind, so inflate and bind always yield one binding type; the cast
        // fails if the mapper returns another type.
        return (LinkPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_link_preview, root, attachToRoot, null);
    }

    public static LinkPreviewBinding bind(View view) {
        // reads the shared binder mapper
        return (LinkPreviewBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_link_preview);
    }
}
