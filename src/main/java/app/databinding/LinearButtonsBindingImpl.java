package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for two button rows inside a linear layout; no bound variables.
 */
public final class LinearButtonsBindingImpl extends ThreeLayoutBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // The second row is index 1 and the first row index 2; the constructor receives views in
        // this index order.
        sparseIntArray.put(R.id.linear_buttons_second_row, 1);
        viewIdToIndex.put(R.id.linear_buttons_first_row, 2);
    }

    /**
     * Three linear layouts are passed to the base in the order it expects.
     */
    public LinearButtonsBindingImpl(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(bindingComponent, view, linearLayout, linearLayout2, linearLayout3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void M() {
        // Marks dirty, then schedules a rebind.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
