/*
 * Concrete binding for the search file row, whose root is a card view. create maps five slots,
 * fills the base fields, clears the card's tag and registers itself on the root. It has no
 * variables or observers, so its dirty flags only track whether a rebind is pending, and
 * executeBindings just clears them.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ItemRowBindingImpl extends ItemRowBinding {

    /**
     * Puts the four child views into slots 1 to 4; slot 0 is the card root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-rebind bits, accessed under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_3, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.text_view17, 3);
        sViewsWithIds.put(R.id.text_2, 4);
    }

    public ItemRowBindingImpl(DataBindingComponent dataBindingComponent, View view, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, textView, appCompatImageView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks an invalidate-all before requestRebind() schedules the rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false, because nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_global_search_file from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ItemRowBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        // Slot to field: slot 2 is the label, 1 the icon, 4 the value and 3 the detail.
        ItemRowBindingImpl binding = new ItemRowBindingImpl(bindingComponent, view, (TextView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // Sets all bits until invalidateAll sets 1.
        binding.mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        // Stores this binding as the root's tag, so later lookups of the root return it.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
