/*
 * Concrete binding for a layout with several root views, built from the array of roots rather than
 * one view. The constructor maps five slots, gives the superclass the first root as its root view
 * plus the typed views, clears two tags, ties the binding to every root and schedules a pass;
 * afterwards mDirtyFlags is the only state.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.messenger.android.R;
import io.codetail.widget.RevealFrameLayout;

public final class RevealEditBinding extends EditorToolbarBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings(), even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 4 come from ids; slots 0 and 1 are not listed here.
        sparseIntArray.put(2131363233, 2);
        sViewsWithIds.put(R.id.edit_text_2, 3);
        sViewsWithIds.put(R.id.image_view_9, 4);
    }

    public RevealEditBinding(View[] viewArr) {
        this(viewArr, mapBindings(null, viewArr, 5, null, sViewsWithIds));
    }

    private RevealEditBinding(View[] viewArr, Object[] bindings) {
        // Slot 0 becomes toolbar and slot 2 secondaryToolbar.
        super(null, viewArr[0], (EditText) bindings[3], (ImageView) bindings[4], (Toolbar) bindings[0], (Toolbar) bindings[2]);
        ((RevealFrameLayout) bindings[1]).setTag(null);
        this.toolbar.setTag(null);
        // Ties the binding to each root in the array.
        setRootTag(viewArr);
        invalidateAll();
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
            // Any nonzero value marks a pass as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
