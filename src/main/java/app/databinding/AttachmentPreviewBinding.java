package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

/**
 * Binding around one attachment view with preview; no observed fields.
 */
public abstract class AttachmentPreviewBinding extends F2.i_2 {
    public final AttachmentWithPreview attachmentView;

    public AttachmentPreviewBinding(F2.c_2 bindingComponent, View root,
                                    AttachmentWithPreview attachmentView) {
        super(0, root, bindingComponent);
        this.attachmentView = attachmentView;
    }

    public static AttachmentPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to an AttachmentPreviewBinding.
        return (AttachmentPreviewBinding) F2.i_2.L(inflater, 2131558480, root, attachToRoot, null);
    }

    public static AttachmentPreviewBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AttachmentPreviewBinding) F2.i_2.G(2131558480, view, null);
    }
}
