package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

/**
 * Binds four buttons with no expressions, so only the invalidate-all bit is ever used.
 */
public final class ToolbarButtonsBindingImpl extends FourButtonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 4 are filled by the button views in the constructor order.
        sViewsWithIds.put(2131362478, 1);
        sViewsWithIds.put(2131361917, 2);
        sViewsWithIds.put(2131362027, 3);
        sViewsWithIds.put(2131362566, 4);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Nothing is bound, so rebinding only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change notification ever dirties this binding.
        return false;
    }

    public ToolbarButtonsBindingImpl(F2.c_2 bindingComponent, View root, ImageButton firstButton,
            ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton) {
        super(bindingComponent, root, firstButton, secondButton, thirdButton, fourthButton);
    }
}
