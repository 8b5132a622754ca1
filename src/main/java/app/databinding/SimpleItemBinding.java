package app.databinding;

import android.view.View;

public final class SimpleItemBinding extends ViewOnlyBinding {
    public long mDirtyFlags;

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Always false, so field changes never dirty this binding.
        return false;
    }

    public SimpleItemBinding(F2.c_2 bindingComponent, View root, View childView) {
        super(bindingComponent, root, childView);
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
     * M raises bit 1 and H clears it, both under the lock K reads with.
     */
    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        S();
    }
}
