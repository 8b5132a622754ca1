/*
 * Concrete binding for a story confirmation layout built from an array of root views instead of a
 * single root. The constructor maps three slots across those roots and passes the first root to
 * SimpleBinding with zero observed fields. The layout has no bound data, so the dirty flag only
 * tracks whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public final class ViewStoryConfirmedBindingImpl extends SimpleBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public ViewStoryConfirmedBindingImpl(View[] roots) {
        // Maps across all the roots: slot 0 is the constraint layout, 1 the image and 2 the text.
        this(roots, mapBindings(null, roots, 3, null, sViewsWithIds));
    }

    private ViewStoryConfirmedBindingImpl(View[] roots, Object[] bindings) {
        // Zero local field slots; the first root serves as the binding root.
        super(0, roots[0], (DataBindingComponent)null);
        ConstraintLayout view = (ConstraintLayout) bindings[0];
        view.setTag((Object)null);
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatTextView title = (AppCompatTextView) bindings[2];
        // Tags each of the roots with this binding, not only the first.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
