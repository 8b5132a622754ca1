/*
 * Declares the base binding for the comment attachment image layout, which holds one
 * AttachmentWithPreview view. Its static inflate and bind pass the work to ViewDataBinding, which
 * returns whatever subclass is registered for that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentWithPreview;

public abstract class AttachmentPreviewBinding extends ViewDataBinding {
    public final AttachmentWithPreview attachmentView;

    public AttachmentPreviewBinding(DataBindingComponent bindingComponent, View root,
                                    AttachmentWithPreview attachmentView) {
        // The 0 means no observable fields are watched for this layout.
        super(bindingComponent, root, 0);
        this.attachmentView = attachmentView;
    }

    public static AttachmentPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // A null component makes inflateInternal use the default binding component.
        return (AttachmentPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_comment_attachment_image, root, attachToRoot, null);
    }

    public static AttachmentPreviewBinding bind(View view) {
        // The view passed in must be the root of this layout, because the lookup goes by that
        // layout's tag.
        return (AttachmentPreviewBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_comment_attachment_image);
    }
}
