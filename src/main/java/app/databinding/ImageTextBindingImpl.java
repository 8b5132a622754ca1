package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding with no variables; a rebind only clears the single flag.
 */
public final class ImageTextBindingImpl extends ImageTextBinding  {

    /**
     * Two tagged views, the icon and the title, at tags 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362017, 1);
        sViewsWithIds.put(2131362018, 2);
    }
    public long mDirtyFlags;

    public ImageTextBindingImpl(F2.c_2 bindingComponent, View root, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, iconView, titleView);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x1 is the only flag; it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public final void H() {
        // No expressions to evaluate, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
