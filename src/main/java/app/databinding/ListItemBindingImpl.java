package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list row with an image, image group, label and inner recycler; no bound variables,
 * so all state is one dirty flag.
 */
public final class ListItemBindingImpl extends ListItemBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Indices 1 to 4 place each view in the array built from the root; they must match the
        // order the base constructor expects.
        sparseIntArray.put(R.id.recycler_item_image, 1);
        viewIdToIndex.put(R.id.recycler_item_image_group, 2);
        viewIdToIndex.put(R.id.recycler_item_image_col, 3);
        viewIdToIndex.put(R.id.recycler_item_image_group_recycler, 4);
    }

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        super(bindingComponent, view, appCompatImageView, linearLayout, textView, recyclerView);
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
        // Setting the flag under the lock and then calling S() queues one rebind.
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
