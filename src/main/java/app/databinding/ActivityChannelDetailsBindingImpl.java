/*
 * Binds the channel details screen layout, whose views carry no binding expressions. The public
 * constructor locates the root and five child views with mapBindings, hands four of them to the
 * base class, tags the root with this binding and marks it dirty. dirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public final class ActivityChannelDetailsBindingImpl extends ActivityChannelDetailsBinding {
    /**
     * Maps each child view ID to its slot in the array that mapBindings returns; slot 0 is the
     * root, which is found by its binding tag rather than by ID.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.app_bar_layout_3, 1);
        viewIdMap.put(R.id.common_toolbar, 2);
        viewIdMap.put(R.id.toolbar_subtitle, 3);
        viewIdMap.put(R.id.toolbar_recycler_view, 4);
        viewIdMap.put(R.id.toolbar_title, 5);
    }

    public ActivityChannelDetailsBindingImpl(@NonNull View root_) {
        // Six slots: the root plus the five IDs above. An ID missing from the inflated tree leaves
        // its slot null.
        this(root_, mapBindings(null, root_, 6, null, viewIdMap));
    }

    private ActivityChannelDetailsBindingImpl(@NonNull View root_, Object[] objArr) {
        // Slots are chosen by the map, not by position: the toolbar is slot 2, the two text views
        // are slots 5 and 3, and the list is slot 4.
        super(null, root_, (Toolbar) objArr[2], (TextView) objArr[5], (TextView) objArr[3], (RecyclerView) objArr[4]);
        // The app bar is only type-checked, it is not kept in a field
        AppBarLayout appBarLayout = (AppBarLayout) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view later; the root's
        // layout tag was cleared just before, because mapBindings had already read it.
        setRootTag(root_);
        // Overwrites the initial -1 with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The layout registers no observables, so every change notification is ignored whatever
        // its slot.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
