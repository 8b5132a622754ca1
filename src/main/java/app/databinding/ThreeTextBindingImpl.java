/*
 * Concrete binding for bottom_sheet_app_lock_options, built straight from its inflated root
 * through a public constructor. The root ConstraintLayout sits in slot 0 and the three texts in
 * slots 1 to 3. After handing them to the superclass, the constructor clears the root's tag,
 * attaches the binding and asks for a first rebind, which only resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ThreeTextBindingImpl extends BottomSheetAppLockOptionsBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 is set after the super constructor returns and is replaced by 1 when the constructor
     * body calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complexity_first, 1);
        sViewsWithIds.put(R.id.complexity_second, 2);
        sViewsWithIds.put(R.id.complexity_third, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ThreeTextBindingImpl(View view) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ThreeTextBindingImpl(View view, Object[] views) {
        super(null, view, (TextView) views[1], (TextView) views[2], (TextView) views[3]);
        TextView firstText = (TextView) views[1];
        TextView secondText = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        // U(view) links the root to this binding before invalidateAll() asks for the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
