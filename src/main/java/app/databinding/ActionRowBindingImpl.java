/*
 * Concrete binding for bottom_sheet_timeline_item. create maps the inflated tree into view slots,
 * hands four of them to the parent constructor and marks the binding dirty. The layout binds no
 * data, so executeBindings only clears dirtyFlags. invalidateAll sets the flags to 1 and requests
 * a rebind, and hasPendingBindings reports true until that rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ActionRowBindingImpl extends ActionRowBinding {
    /**
     * Maps each row's view id to its slot in the array that mapBindings fills; slot 0 holds the
     * root.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linear_layout1, 1);
        VIEW_IDS.put(R.id.linear_layout2, 2);
        VIEW_IDS.put(R.id.linear_layout3, 3);
        VIEW_IDS.put(R.id.linear_layout4, 4);
    }

    public ActionRowBindingImpl(DataBindingComponent bindingComponent, View rootView, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow) {
        super(bindingComponent, rootView, firstRow, secondRow, thirdRow, fourthRow);
    }

    /**
     * Nothing is bound here, so running the bindings only clears the dirty state under the
     * binding's lock.
     */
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
     * Builds the binding of layout bottom_sheet_timeline_item from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ActionRowBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four ids listed in VIEW_IDS.
        Object[] views = mapBindings(bindingComponent, view, 5, null, VIEW_IDS);
        ActionRowBindingImpl binding = new ActionRowBindingImpl(bindingComponent, view, (LinearLayout) views[3], (LinearLayout) views[1], (LinearLayout) views[4], (LinearLayout) views[2]);
        // All bits are set at first; invalidateAll below replaces the value with 1 and schedules
        // the rebind that clears it.
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
