/*
 * Concrete binding for adapter_item_comment_attachment_doc, whose root view is itself the
 * AttachmentDocs widget. create fills one slot, builds the binding around it and schedules the
 * first rebind. The layout binds no data, so executeBindings just clears dirtyFlags, which
 * invalidateAll sets to 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quaranix.messenger.android.views.AttachmentDocs;

public final class AttachmentDocsBindingImpl extends AttachmentDocsBinding {

    public long dirtyFlags;

    public AttachmentDocsBindingImpl(DataBindingComponent component, View rendererProxy, AttachmentDocs view) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_comment_attachment_doc from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AttachmentDocsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // A single slot holds the root, so neither an include table nor an id map is needed.
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        var attachmentDocs = (AttachmentDocs) bindings[0];
        // The root is passed both as the binding's root view and as attachmentDocs, so the two
        // fields refer to the same object.
        AttachmentDocsBindingImpl binding = new AttachmentDocsBindingImpl(bindingComponent, view, (AttachmentDocs) bindings[0]);
        binding.dirtyFlags = -1;
        // Clears the tag on the root that mapBindings matched on.
        binding.attachmentDocs.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
