package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding with no variables; one dirty bit only forces the initial rebind.
 */
public final class IconTextBindingImpl extends IconTextBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id views take indexes 1 and 2 after the root at 0.
        sViewsWithIds.put(2131361950, 1);
        sViewsWithIds.put(2131362673, 2);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Nothing is observed, so notifications are refused.
        return false;
    }

    public IconTextBindingImpl(F2.c_2 bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root, imageView, textView);
    }
}
