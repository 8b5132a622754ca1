package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

/**
 * Binding with no variables: its only work is clearing tags and marking itself dirty once.
 */
public final class RecyclerListBinding extends RecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work even before the constructor's invalidateAll() call runs.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so ids start at 1.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_label, 3);
    }

    public RecyclerListBinding(View view) {
        // Four slots: the root plus the three ids above.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private RecyclerListBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (RecyclerView) bindings[2]);
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Must come before invalidateAll() so the root view is attached to this binding when the rebind is
        // scheduled.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough here, since executeBindings() binds nothing and only clears the flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
