package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Base binding for a layout that wraps an attachment documents view in a constraint layout.
 */
public abstract class AttachmentDocsBinding4 extends F2.i_2 {
    public final ConstraintLayout rootLayout;
    public final AttachmentDocs attachmentDocs;

    public AttachmentDocsBinding4(F2.c_2 bindingComponent, View root, ConstraintLayout rootLayout, AttachmentDocs attachmentDocs) {
        // Zero local fields: nothing is observed, so the attachment view is populated by code that
        // holds this binding.
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.attachmentDocs = attachmentDocs;
    }

    public static AttachmentDocsBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflates the attachment documents layout and casts the result to this binding type.
        return (AttachmentDocsBinding4) F2.i_2.L(inflater, 2131558768, root, attachToRoot, null);
    }

    public static AttachmentDocsBinding4 bind(View view) {
        // Binds an existing view, which must come from this same layout for the cast to succeed.
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AttachmentDocsBinding4) F2.i_2.G(2131558768, view, null);
    }
}
