/*
 * Binds a button bar of four image buttons inside a constraint layout, built from an array of root
 * views rather than a single root. The constructor maps the views, fills the base fields, clears
 * the container's tag and registers itself, so no separate factory is needed. The layout has no
 * variables, and a rebind only clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public final class ButtonBarBindingImpl extends ImageButtonBarBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_button3, 1);
        sViewsWithIds.put(R.id.image_button, 2);
        sViewsWithIds.put(R.id.image_button2, 3);
        sViewsWithIds.put(R.id.image_button4, 4);
    }

    /**
     * Maps the views once and passes the slot array to the private constructor. views[0] becomes
     * the binding's root, and no binding component is used.
     */
    public ButtonBarBindingImpl(View[] views) {
        this(views, mapBindings(null, views, 5, null, sViewsWithIds));
    }

    private ButtonBarBindingImpl(View[] views, Object[] objArr) {
        // Slot to field: slot 2 is the first button, 3 the second, 1 the third, 4 the fourth and 0
        // the container.
        super(null, views[0], (ImageButton) objArr[2], (ImageButton) objArr[3], (ImageButton) objArr[1], (ImageButton) objArr[4], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1l;
        this.buttonBar.setTag(null);
        // Sets this binding as the tag of every root in the array.
        setRootTag(views);
        invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
