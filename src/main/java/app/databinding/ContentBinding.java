package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * This layout has no bound expressions, so the flags only track whether a first pass is pending.
 */
public final class ContentBinding extends LabelBinding2 {
    public long dirtyFlags;

    public ContentBinding(F2.c_2 bindingComponent, View view, TextView labelView) {
        super(bindingComponent, view, labelView);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized(this) {
            // Setting this makes K report work until H clears it.
            dirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // It observes nothing, so no change ever triggers a rebind.
        return false;
    }
}
