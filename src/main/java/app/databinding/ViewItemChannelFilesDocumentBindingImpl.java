/*
 * Concrete binding for view_item_channel_files_document: a ConstraintLayout root holding one
 * AttachmentDocs view, with no variables or includes. create maps two slots and passes the root as
 * the layout and slot 1 as the docs view. It then clears the root's tag, attaches the binding to
 * the root and forces a first rebind, after which the dirty flag only tracks that rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public final class ViewItemChannelFilesDocumentBindingImpl extends ViewItemChannelFilesDocumentBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 right after creation, 1 after invalidateAll and 0
     * after executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.docs, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    public ViewItemChannelFilesDocumentBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, AttachmentDocs attachmentDocs) {
        super(bindingComponent, root, constraintLayout, attachmentDocs);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_item_channel_files_document from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ViewItemChannelFilesDocumentBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root and 1 the view with id docs, cast to AttachmentDocs.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ViewItemChannelFilesDocumentBindingImpl binding = new ViewItemChannelFilesDocumentBindingImpl(bindingComponent, view, (ConstraintLayout) bindings[0], (AttachmentDocs) bindings[1]);
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
