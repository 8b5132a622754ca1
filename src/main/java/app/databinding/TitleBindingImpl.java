package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implementation for the title layout; it has no bound expressions, so only the full-rebind flag
 * is used.
 */
public final class TitleBindingImpl extends TitleBinding {
    public long dirtyFlags;

    public TitleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull TextView titleText) {
        super(dataBindingComponent, root_, titleText);
    }

    @Override
    public final void H() {
        // Resetting to zero records that the pending rebind was executed.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Any nonzero value means a rebind is outstanding.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Sets the only flag, asking for a full rebind, then S schedules it.
            this.dirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object observable) {
        // No observed fields are registered, so notifications never dirty this binding.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }
}
