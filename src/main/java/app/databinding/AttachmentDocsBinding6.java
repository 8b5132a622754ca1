package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Base type for the layout; the field count passed up is 0, so nothing here is observed.
 */
public abstract class AttachmentDocsBinding6 extends F2.i_2 {

    public final AttachmentDocs attachmentDocs;

    public AttachmentDocsBinding6(F2.c_2 bindingComponent, View root, AttachmentDocs attachmentDocs) {
        super(0, root, bindingComponent);
        this.attachmentDocs = attachmentDocs;
    }

    public static AttachmentDocsBinding6 bind(View rootView) {
        // Reads the shared mapper before delegating.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Passing null for the component uses the default binding component.
        return (AttachmentDocsBinding6) F2.i_2.G(2131558475, rootView, null);
    }

    public static AttachmentDocsBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AttachmentDocsBinding6) F2.i_2.L(inflater, 2131558475, parent, root, null);
    }

}
