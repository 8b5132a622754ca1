package app.databinding;

import com.quaranix.messenger.android.R;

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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Setting the flag under the lock and then calling requestRebind() queues one rebind.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding of layout view_new_colleagues from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ListItemBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, viewIdToIndex);
        ListItemBindingImpl binding = new ListItemBindingImpl(bindingComponent, view, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[4]);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
