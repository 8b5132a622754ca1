/*
 * Concrete binding for adapter_item_search_filter, built by create from an inflated FrameLayout
 * root. mapBindings fills five slots through VIEW_IDS, and three of them go to ImageRowBinding as
 * its text, layout and image views. No expressions are bound, so executeBindings only clears
 * mDirtyFlags, and the other overrides report no variables and no field changes.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ImageItemBinding extends ImageRowBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each value is a slot index: rootLayout_3 lands in slot 1 and becomes the
        // ConstraintLayout argument, label_2 lands in slot 3 as the TextView, and image_view_8
        // lands in slot 4 as the ImageView.
        VIEW_IDS.put(R.id.rootLayout_3, 1);
        VIEW_IDS.put(2131362530, 2);
        VIEW_IDS.put(R.id.label_2, 3);
        VIEW_IDS.put(R.id.image_view_8, 4);
    }

    public ImageItemBinding(DataBindingComponent childDataBindingComponent, View view, TextView textView, ConstraintLayout rootLayout, ImageView imageView) {
        super(childDataBindingComponent, view, textView, rootLayout, imageView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Storing 1 keeps hasPendingBindings true until the executeBindings that requestRebind
            // schedules sets the flags back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_search_filter from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageItemBinding create(DataBindingComponent bindingComponent, View view) {
        // Five slots, with slot 0 holding the FrameLayout root whose tag create clears below.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, null, VIEW_IDS);
        final ImageItemBinding result = new ImageItemBinding(bindingComponent, view, (TextView) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[4]);
        // -1 marks everything dirty before invalidateAll sets the flags to 1 and schedules the
        // first pass.
        result.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance.
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
