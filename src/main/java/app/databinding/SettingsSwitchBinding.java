/*
 * Concrete TwoLabelSwitchBinding that builds itself from an inflated root. The public constructor
 * maps five slots by id. The private one casts them and passes two text views and a switch to the
 * parent. No data is bound, so the dirty flags only record whether a rebind is pending, and
 * executeBindings clears them.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.messenger.android.R;

public final class SettingsSwitchBinding extends app.databinding.TwoLabelSwitchBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from this id table, and slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(2131361811, 1);
        sViewsWithIds.put(2131361810, 2);
        sViewsWithIds.put(2131363408, 3);
        sViewsWithIds.put(R.id.switch_middle, 4);
    }

    public long mDirtyFlags = -1L;

    public SettingsSwitchBinding(View root) {
        // Chaining through a second constructor lets mapBindings run once, before super. Java
        // allows no statements ahead of the super call.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private SettingsSwitchBinding(View root, Object[] bindings) {
        // Slot 2 becomes the first text view and slot 1 the second, the reverse of the table
        // order.
        super(null, root, (TextView) bindings[2], (TextView) bindings[1], (SwitchMaterial) bindings[3]);
        Guideline switchMiddle = (Guideline) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root and then flags a rebind. invalidateAll sets the flags to
        // 1, replacing the initial -1.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
