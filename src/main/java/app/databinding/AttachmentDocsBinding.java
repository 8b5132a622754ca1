/*
 * Exposes the single AttachmentDocs view of layout adapter_item_comment_attachment_doc. The static
 * bind and inflate calls return a binding for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class AttachmentDocsBinding extends ViewDataBinding {
    public final AttachmentDocs attachmentDocs;

    public AttachmentDocsBinding(DataBindingComponent component, View rendererProxy, AttachmentDocs view) {
        // The zero means this layout observes no local fields, so no change listener is ever
        // registered.
        super(component, rendererProxy, 0);
        attachmentDocs = view;
    }

    public static AttachmentDocsBinding bind(View view) {
        return (AttachmentDocsBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_comment_attachment_doc);
    }

    public static AttachmentDocsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AttachmentDocsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_comment_attachment_doc, root, attachToRoot, null);
    }
}
