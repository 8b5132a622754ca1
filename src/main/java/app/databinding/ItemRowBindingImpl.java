package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/**
 * No bound expressions; the flags only record a requested full rebind.
 */
public final class ItemRowBindingImpl extends ItemRowBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four view ids mapped to slots 1 to 4 of the view array.
        sViewsWithIds.put(2131362515, 1);
        sViewsWithIds.put(2131362514, 2);
        sViewsWithIds.put(2131363265, 3);
        sViewsWithIds.put(2131362842, 4);
    }

    public ItemRowBindingImpl(DataBindingComponent dataBindingComponent, View view, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, textView, appCompatImageView, textView2, textView3);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Nothing to rebind, so executing bindings only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 1 marks an invalidate-all before S() schedules the rebind.
            this.mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // No observed fields, so no change notification ever marks this binding dirty.
        return false;
    }
}
