package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables; one dirty bit only forces the initial rebind.
 */
public final class SingleTextBindingImpl2 extends SingleTextBinding3 {

    public long mDirtyFlags;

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
            // Bit 1 is the only flag; S() below schedules the rebind that H() clears.
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Nothing is observed, so notifications are refused.
        return false;
    }

    public SingleTextBindingImpl2(F2.c_2 bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }
}
