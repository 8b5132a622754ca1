/*
 * Implements ItemMediaBinding for adapter_item_documents_app_file with no binding expressions.
 * create resolves six slots, gives five of them to the superclass, clears the root's tag, then
 * sets the root tag and schedules a pass. The pass only resets mDirtyFlags. hasPendingBindings is
 * true only while the word is nonzero, and only invalidateAll sets it again.
 */
package app.databinding;

import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class ItemMediaBindingImpl extends ItemMediaBinding {

    /**
     * container_2 maps to slot 1, file_icon to 2, file_name to 3, file_date to 4 and more_button
     * to 5. Slot 0 is the RelativeLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a pass is pending. invalidateAll sets 1 and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.container_2, 1);
        sViewsWithIds.put(R.id.file_icon, 2);
        sViewsWithIds.put(R.id.file_name, 3);
        sViewsWithIds.put(R.id.file_date, 4);
        sViewsWithIds.put(R.id.more_button, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the pending bit, then requestRebind schedules the pass outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    public ItemMediaBindingImpl(DataBindingComponent bindingComponent, View root, MaterialTextView title,
            ConstraintLayout container, ImageView icon, MaterialTextView subtitle, ImageView badge) {
        super(bindingComponent, root, title, container, icon, subtitle, badge);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_documents_app_file from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ItemMediaBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // The array has six entries, covering indices 0 through 5.
        Object[] bindings = mapBindings(bindingComponent, view, 6, null, sViewsWithIds);
        // title is taken from slot 4 (file_date), container from 1, icon from 2, subtitle from
        // slot 3 (file_name) and badge from 5. Each cast needs that id to hold the named widget
        // type.
        ItemMediaBindingImpl binding = new ItemMediaBindingImpl(bindingComponent, view, (MaterialTextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (MaterialTextView) bindings[3], (ImageView) bindings[5]);
        binding.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // The root is tagged before invalidateAll so the scheduled pass finds a binding already
        // attached to its view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
