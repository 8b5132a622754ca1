/*
 * Abstract binding for view_item_channel_files_document that exposes the root ConstraintLayout and
 * an AttachmentDocs view. Its static inflate and bind entry points pass that layout id to
 * ViewDataBinding and cast the concrete binding it returns.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class ViewItemChannelFilesDocumentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AttachmentDocs attachmentDocs;

    public ViewItemChannelFilesDocumentBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AttachmentDocs attachmentDocs) {
        // Zero observable local fields, so this class watches nothing itself.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.attachmentDocs = attachmentDocs;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned view.
     */
    public static ViewItemChannelFilesDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the attachment documents layout and casts the result to this binding type.
        return (ViewItemChannelFilesDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_channel_files_document, root, attachToRoot, null);
    }

    /**
     * The view must have been inflated from view_item_channel_files_document, since the concrete
     * binding is picked by that layout id.
     */
    public static ViewItemChannelFilesDocumentBinding bind(View view) {
        return (ViewItemChannelFilesDocumentBinding) ViewDataBinding.bind(null, view, R.layout.view_item_channel_files_document);
    }
}
