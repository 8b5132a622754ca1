/*
 * Builds the binding for an inflated layout that has no bound variables. The constructor resolves
 * six binding slots with mapBindings and passes the frame and app bar to the AppBarFrameBinding
 * superclass. It binds the included toolbar when one is there, tags the root and schedules a first
 * rebind. mDirtyFlags only records whether a rebind is pending, and executeBindings just clears it
 * because no expression writes to any view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public final class ActivityGlobalSearchBindingImpl extends AppBarFrameBinding {

    /**
     * Maps view ids to binding-array slots: bar to 3, content_layout_2 to 4 and frame to 5.
     * mapBindings fills slots 0 to 2 from the layout's other bound views, not from this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bar, 3);
        sViewsWithIds.put(R.id.content_layout_2, 4);
        sViewsWithIds.put(R.id.frame, 5);
    }

    public ActivityGlobalSearchBindingImpl(View root) {
        // The array has 6 entries so that index 5, the highest slot in sViewsWithIds, fits.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivityGlobalSearchBindingImpl(View root, Object[] bindings) {
        // Slot 5 is cast to FrameLayout and slot 3 to AppBarLayout. If the layout puts another
        // widget type under those ids, this throws ClassCastException.
        super(null, root, (FrameLayout) bindings[5], (AppBarLayout) bindings[3]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 2 holds the root view of the included toolbar. It can be null, so
        // ToolbarBinding.bind runs only when that view exists.
        Object toolbar = bindings[2];
        if (toolbar != null) {
            ToolbarBinding.bind((View) toolbar);
        }
        // Tags the root so a later lookup of this root's binding returns this object.
        setRootTag(root);
        // Runs last, after every view is resolved, so that the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions, so executing a pass only clears the pending
            // state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll writes under, so a pending
            // rebind marked from another thread is seen here.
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
        // requestRebind is called outside the lock. This keeps scheduling from holding the monitor
        // that hasPendingBindings and executeBindings also take.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so every change report is ignored and triggers no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
