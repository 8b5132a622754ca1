/*
 * Declares the typed binding of layout adapter_item_attachment_preview, whose single named view is
 * an AttachmentDocs. bind wraps a root that is already inflated and inflate creates a new one;
 * both are resolved through ViewDataBinding to the generated subclass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class AdapterItemAttachmentPreviewBinding extends ViewDataBinding {

    public final AttachmentDocs attachmentDocs;

    public AdapterItemAttachmentPreviewBinding(DataBindingComponent bindingComponent, View root, AttachmentDocs attachmentDocs) {
        // Zero observable fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.attachmentDocs = attachmentDocs;
    }

    public static AdapterItemAttachmentPreviewBinding bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (AdapterItemAttachmentPreviewBinding) ViewDataBinding.bind(null, rootView, R.layout.adapter_item_attachment_preview);
    }

    /**
     * The boolean named root is attachToRoot: when true, the new view is added to parent.
     */
    public static AdapterItemAttachmentPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        return (AdapterItemAttachmentPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_attachment_preview, parent, root, null);
    }

}
