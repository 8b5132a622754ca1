/*
 * Concrete binding for the image upload item, a layout with no data expressions. create() maps
 * five slots, passes the typed views to ProgressImageBinding, clears the root's tag, ties the
 * binding to the root and schedules a first pass; after that the only state is mDirtyFlags, which
 * invalidateAll() sets, executeBindings() clears and hasPendingBindings() reads under this
 * object's lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class MediaPreviewBinding extends ProgressImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 are found by id; slot 0 is the root ConstraintLayout.
        sparseIntArray.put(2131362639, 1);
        sViewsWithIds.put(R.id.frameLayout_3, 2);
        sViewsWithIds.put(R.id.progressBar_3, 3);
        sViewsWithIds.put(R.id.image_button_2, 4);
    }

    public MediaPreviewBinding(DataBindingComponent dataBindingComponent, View view, ImageButton imageButton, ImageView imageView, ProgressBar progressBar, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, imageButton, imageView, progressBar, frameLayout, constraintLayout);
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
            // A nonzero flag keeps hasPendingBindings() true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false unconditionally: nothing in this layout is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are bound, so clearing the flag completes the pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_image_upload from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static MediaPreviewBinding create(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four listed ids, with no included layouts.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        // Slot 4 becomes closeButton, slot 1 imageView, slot 3 progressBar, slot 2 containerLayout
        // and slot 0 rootLayout.
        final MediaPreviewBinding result = new MediaPreviewBinding(bindingComponent, view, (ImageButton) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[3], (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        result.mDirtyFlags = -1L;
        // rootLayout is the root view from slot 0, so this clears the root's binding tag.
        result.rootLayout.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
