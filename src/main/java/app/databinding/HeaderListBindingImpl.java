/*
 * Concrete binding for the header-and-list layout, which has no expressions. The public
 * constructor maps the root and three child views, passes two of them to the base class, tags the
 * root with this binding and marks it dirty. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public final class HeaderListBindingImpl extends HeaderListBinding {
    /**
     * Maps each view ID to its slot; slot 0 is the root, which is located by its binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.unbound_text, 1);
        viewIdMap.put(R.id.list_4, 2);
        viewIdMap.put(R.id.header_text, 3);
    }

    public HeaderListBindingImpl(@NonNull View root_) {
        // Four slots: the root plus the three IDs above.
        this(root_, mapBindings(null, root_, 4, null, viewIdMap));
    }

    private HeaderListBindingImpl(@NonNull View root_, Object[] objArr) {
        // The header text comes from slot 3 and the list from slot 2; slot 1 is only cast.
        super(null, root_, (TextView) objArr[3], (RecyclerView) objArr[2]);
        // This view is only type-checked, it is not kept in a field
        TextView unboundText = (TextView) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root_);
        // Overwrites the initial -1 with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No observables exist, so every notification is ignored.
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
