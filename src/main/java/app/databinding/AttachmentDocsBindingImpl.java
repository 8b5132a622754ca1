package app.databinding;

import android.view.View;

import binding.BindingComponent;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * AttachmentDocs binding with no mapped view ids and no observed fields.
 */
public final class AttachmentDocsBindingImpl extends AttachmentDocsBinding {

    public long dirtyFlags;

    public AttachmentDocsBindingImpl(BindingComponent component, View rendererProxy, AttachmentDocs view) {
        super(component, rendererProxy, view);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, set by a full invalidate and cleared on execute.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int mode, Object obj) {
        // Nothing is observed, so no notification ever marks this binding dirty.
        return false;
    }
}
