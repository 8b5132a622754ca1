/*
 * Implements the binding for the attachment layout, whose root view is itself the
 * AttachmentWithPreview. create maps the root into slot 0, builds the binding, stores it on the
 * root and marks everything dirty. The layout has no variables or expressions, so a rebind only
 * clears the dirty flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

public final class AttachmentPreviewBindingImpl extends AttachmentPreviewBinding  {

    /**
     * A nonzero value means a rebind is pending; the methods below read and write it under this
     * object's lock.
     */
    public long mDirtyFlags;

    public AttachmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, AttachmentWithPreview attachmentView) {
        super(bindingComponent, root, attachmentView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later pass of executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_comment_attachment_image from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AttachmentPreviewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // With one slot and no id table, mapBindings fills only slot 0, which is the root itself.
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        var attachmentView = (AttachmentWithPreview) bindings[0];
        AttachmentPreviewBindingImpl binding = new AttachmentPreviewBindingImpl(bindingComponent, view, (AttachmentWithPreview) bindings[0]);
        // invalidateAll below overwrites this with 0x1, which still counts as pending.
        binding.mDirtyFlags = -1;
        // Clears the layout tag the mapper matched on, before setRootTag stores this binding on
        // the same root view.
        binding.attachmentView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
