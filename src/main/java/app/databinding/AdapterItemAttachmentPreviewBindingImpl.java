/*
 * Implements the attachment preview binding, which has no bound variables. create maps the view
 * tree once and passes the AttachmentDocs view to the constructor, while mDirtyFlags0 records only
 * whether a rebind is pending. executeBindings has no expressions to evaluate, so it only clears
 * the flag that invalidateAll set.
 */
package app.databinding;

import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public final class AdapterItemAttachmentPreviewBindingImpl extends AdapterItemAttachmentPreviewBinding {

    /**
     * Maps received_activities to slot 1 of the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.received_activities, 1);
    }

    public long mDirtyFlags0;

    public AdapterItemAttachmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, AttachmentDocs attachmentDocs) {
        super(bindingComponent, root, attachmentDocs);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same monitor that executeBindings and invalidateAll write under.
            return mDirtyFlags0 != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags0 = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags0 = 0x01L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_attachment_preview from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemAttachmentPreviewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the one mapped id.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
        AdapterItemAttachmentPreviewBindingImpl binding = new AdapterItemAttachmentPreviewBindingImpl(bindingComponent, view, (AttachmentDocs) bindings[1]);
        binding.mDirtyFlags0 = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Replaces the root's tag, cleared just above, with this binding, so a later bind on the
        // view returns it.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
