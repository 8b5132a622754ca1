package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Base type for the layout; the field count passed up is 0, so nothing here is observed.
 */
public abstract class AttachmentDocsBinding6 extends ViewDataBinding {

    public final AttachmentDocs attachmentDocs;

    public AttachmentDocsBinding6(DataBindingComponent bindingComponent, View root, AttachmentDocs attachmentDocs) {
        super(bindingComponent, root, 0);
        this.attachmentDocs = attachmentDocs;
    }

    public static AttachmentDocsBinding6 bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (AttachmentDocsBinding6) ViewDataBinding.bind(null, rootView, 2131558475);
    }

    public static AttachmentDocsBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        return (AttachmentDocsBinding6) ViewDataBinding.inflateInternal(inflater, 2131558475, parent, root, null);
    }

}
