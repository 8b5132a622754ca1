/*
 * Binds a photo detail item whose layout holds a PhotoView and no binding expressions, so its
 * dirty flag only records that a pass is pending. invalidateAll sets the flag to 1 and requests a
 * rebind, executeBindings just clears it, and hasPendingBindings reads nothing else.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.quaranix.messenger.android.R;

public final class AdapterItemPhotoDetailsBindingImpl extends app.databinding.PhotoViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The PhotoView is located by its ID into slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.image_view1, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    public AdapterItemPhotoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, PhotoView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_photo_details from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemPhotoDetailsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
        final AdapterItemPhotoDetailsBindingImpl result = new AdapterItemPhotoDetailsBindingImpl(bindingComponent, view, (PhotoView) bindings[1]);
        // Every bit is set until invalidateAll below replaces them with 1.
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
