/*
 * Implements ItemSwitchBinding for fragment_security with no binding expressions. create resolves
 * seven slots and builds a PairTextBinding for each of the two include views that exist. It then
 * passes the title, the switch and both nested bindings to the superclass, tags the root and
 * schedules a pass. The pass only resets mDirtyFlags, and onFieldChange declines every change.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.messenger.android.R;

public final class ItemSwitchBindingImpl extends ItemSwitchBinding {

    /**
     * Three integer ids map to slots 2, 3 and 4; text_view5 maps to 5 and switch_view6 to 6. Slots
     * 0 and 1, both LinearLayouts, are filled by mapBindings without entries here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a pass is pending. Only invalidateAll sets it, to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363249, 2);
        sViewsWithIds.put(2131363248, 3);
        sViewsWithIds.put(2131363104, 4);
        sViewsWithIds.put(R.id.text_view5, 5);
        sViewsWithIds.put(R.id.switch_view6, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so the pass only marks the binding clean.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither the nested bindings nor any field is observed, so no change marks this binding
        // dirty.
        return false;
    }

    public ItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, TextView title, SwitchMaterial toggle,
            PairTextBinding leftItem, PairTextBinding rightItem) {
        super(bindingComponent, root, title, toggle, leftItem, rightItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_security from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ItemSwitchBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Seven entries are needed because the highest slot in sViewsWithIds is 6.
        Object[] views = mapBindings(bindingComponent, view, 7, null, sViewsWithIds);
        Object include3 = views[3];
        // Each include view is bound only when present; a missing include leaves its
        // PairTextBinding null.
        PairTextBinding pairTextBinding3 = include3 != null ? PairTextBinding.bind((View) include3) : null;
        Object include2 = views[2];
        PairTextBinding pairTextBinding2 = include2 != null ? PairTextBinding.bind((View) include2) : null;
        // leftItem receives the binding built from slot 3 and rightItem the one from slot 2. title
        // comes from slot 5 and toggle from slot 6.
        ItemSwitchBindingImpl binding = new ItemSwitchBindingImpl(bindingComponent, view, (TextView) views[5], (SwitchMaterial) views[6], pairTextBinding3, pairTextBinding2);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        // The root is tagged before invalidateAll so the first pass runs on a binding already
        // attached to its view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
