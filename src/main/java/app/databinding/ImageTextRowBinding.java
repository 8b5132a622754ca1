/*
 * Binds the adapter_item_search_result layout, whose icon, title, chip and time views are found by
 * id and handed to AdapterItemSearchResultBinding. It has no binding expressions: onFieldChange
 * always returns false and executeBindings only clears mDirtyFlags. As a result, invalidateAll and
 * any rebind change no view contents.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class ImageTextRowBinding extends AdapterItemSearchResultBinding {

    /**
     * Maps each child view id to its slot in the mapBindings array: icon 1, title 2, chip 3, time
     * 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.icon_3, 1);
        VIEW_IDS.put(R.id.title_3, 2);
        VIEW_IDS.put(R.id.chip, 3);
        VIEW_IDS.put(R.id.time, 4);
    }

    public long mDirtyFlags = 0;

    public ImageTextRowBinding(DataBindingComponent component, View root, ImageView icon, TextView title, TextView time, TextView chip) {
        super(component, root, icon, title, time, chip);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataBinding, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_search_result from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageTextRowBinding create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 5, null, VIEW_IDS);
        // The constructor takes time before chip, so slot 4 (time) goes in third and slot 3 (chip)
        // fourth; swapping them would swap the two text views.
        final ImageTextRowBinding result = new ImageTextRowBinding(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
