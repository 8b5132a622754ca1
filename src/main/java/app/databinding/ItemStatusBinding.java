/*
 * Binds the item_image_group_preview layout, which has no binding expressions. create maps the
 * views, clears the root's tag and sets the root tag, and executeBindings only resets mDirtyFlags.
 * The child views found through VIEW_IDS are not passed to the constructor, which receives only a
 * local field count of 0, the root and the binding component.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import com.quaranix.messenger.android.R;

public final class ItemStatusBinding extends ItemImageGroupPreviewBinding {

    /**
     * Three child ids map to slots 1 to 3 of the array mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image_view1, 1);
        VIEW_IDS.put(R.id.text_view2, 2);
        VIEW_IDS.put(2131362849, 3);
    }

    public long mDirtyFlags = 0;

    public ItemStatusBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
        // No observable fields are registered, so no change notification marks this binding dirty.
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
     * Builds the binding of layout item_image_group_preview from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ItemStatusBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 4, null, VIEW_IDS);
        ItemStatusBinding binding = new ItemStatusBinding(0, view, bindingComponent);
        // Starting at -1 sets every bit until invalidateAll below replaces the flags with 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
