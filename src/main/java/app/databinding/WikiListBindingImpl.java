/*
 * Concrete binding for the poll widget row, with no binding expressions. create maps ten slots,
 * seven of which feed the base fields, clears the root's tag and registers itself. onFieldChange
 * sets bit 1 when observed local field 0 reports a change, and invalidateAll sets bit 2.
 * executeBindings only clears the flags, so either bit leads to a rebind pass that updates no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class WikiListBindingImpl extends WikiHeaderBinding {

    /**
     * Id-to-slot table for slots 1 to 9; slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-rebind bits, accessed under this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362784, 1);
        sViewsWithIds.put(R.id.loading_indicator, 2);
        sViewsWithIds.put(R.id.timeline_date, 3);
        sViewsWithIds.put(2131363427, 4);
        sViewsWithIds.put(2131363136, 5);
        sViewsWithIds.put(2131361888, 6);
        sViewsWithIds.put(2131362782, 7);
        sViewsWithIds.put(R.id.timeline_author, 8);
        sViewsWithIds.put(2131361890, 9);
    }

    public WikiListBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        TextView textView,
        RecyclerView recyclerView,
        MaterialTextView materialTextView,
        ImageView imageView,
        TextView textView2,
        TextView textView3,
        MaterialTextView materialTextView2
    ) {
        super(
            dataBindingComponent,
            view,
            textView,
            recyclerView,
            materialTextView,
            imageView,
            textView2,
            textView3,
            materialTextView2
        );
    }

    @Override
    public final void executeBindings() {
        // No view depends on the flags, so the pass only resets them.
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
            // Sets bit 2 alone; this replaces any bit 1 still pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 with change id 0 sets bit 1 and returns true, so the framework requests a
        // rebind; any other pair returns false.
        if (i == 0) {
            androidx.lifecycle.LiveData observed = (androidx.lifecycle.LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_poll from its inflated root (a CardView); the data-binding
     * mapper calls this once the root's tag matched.
     */
    public static WikiListBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Ten slots in all: the root plus the nine ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, null, sViewsWithIds);
        // Slot to field: slot 6 is the title, 9 the list, 8 the subtitle, 2 the icon, 7 the time,
        // 5 the count and 3 the footer.
        final WikiListBindingImpl result = new WikiListBindingImpl(bindingComponent, view, (TextView) bindings[6], (RecyclerView) bindings[9], (MaterialTextView) bindings[8], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (MaterialTextView) bindings[3]);
        // Sets all bits until invalidateAll sets 2.
        result.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so later lookups of the root return it.
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
