package app.databinding;

import android.view.View;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

/**
 * Binding with no tagged views beyond its root and no variables.
 */
public final class AttachmentPreviewBindingImpl extends AttachmentPreviewBinding  {

    public long mDirtyFlags;

    public AttachmentPreviewBindingImpl(F2.c_2 bindingComponent, View root, AttachmentWithPreview attachmentView) {
        super(bindingComponent, root, attachmentView);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public final void H() {
        // The binding pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
