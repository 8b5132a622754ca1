package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class ExtendedFrameBinding extends FrameLayoutBinding2 {
    public long mDirtyFlags;

    /**
     * Always false, so no reported field change dirties this binding.
     */
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ExtendedFrameBinding(F2.c_2 bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No constructor sets mDirtyFlags, so it starts at 0. M sets bit 1 and H clears it, under the
     * lock K reads with.
     */
    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        S();
    }
}
