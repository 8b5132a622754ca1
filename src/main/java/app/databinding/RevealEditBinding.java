package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import io.codetail.widget.RevealFrameLayout;

/**
 * Editor layout whose root is a merge of several views, so it is built from a View array.
 */
public final class RevealEditBinding extends EditorToolbarBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps K() true until the first H(), even before M() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363233, 2);
        sViewsWithIds.put(2131363219, 3);
        sViewsWithIds.put(2131363220, 4);
    }

    public RevealEditBinding(View[] viewArr) {
        // Five slots; slots 0 and 1 come from the tagged root views, not from the id map.
        this(viewArr, F2.i_2.P(viewArr, 5, null, sViewsWithIds));
    }

    private RevealEditBinding(View[] viewArr, Object[] bindings) {
        // Slot 0 becomes the main toolbar and slot 2 the secondary one; slot order must follow the
        // layout.
        super(null, viewArr[0], (EditText) bindings[3], (ImageView) bindings[4], (Toolbar) bindings[0], (Toolbar) bindings[2]);
        ((RevealFrameLayout) bindings[1]).setTag(null);
        this.toolbar.setTag(null);
        // Binds every root in the array to this binding before scheduling the rebind.
        V(viewArr);
        M();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
