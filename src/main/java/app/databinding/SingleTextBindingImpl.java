package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Implementation of the single text binding. Bit 1 means the observed source changed and bit 2
 * means invalidate all.
 */
public final class SingleTextBindingImpl extends SingleTextBinding2 {

    public long mDirtyFlags;

    public SingleTextBindingImpl(F2.c_2 dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 lifecycleOwner = this.lifecycleOwner;
        // Mask 3 is 1|2, so the text updates on a source change or a full rebind. A null source
        // clears the text.
        String text = ((dirtyFlags & 3) == 0 || lifecycleOwner == null) ? null : (String) lifecycleOwner.d();
        if ((dirtyFlags & 3) != 0) {
            bd.a_2.v(this.textView, text);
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
            // Bit 2 forces the text to refresh on the next pass.
            this.mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        if (localFieldId == 0) {
            androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
}
