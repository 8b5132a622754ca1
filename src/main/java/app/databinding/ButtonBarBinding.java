/*
 * Binds a LinearLayout holding a message TextView and an action Button, with no data variables.
 * The public constructor looks the three views up through sViewIds and hands the array to the
 * private one. The private constructor clears the root's binding tag, registers the root and
 * requests the first pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class ButtonBarBinding extends ActionButtonBinding {
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.message_view, 1);
        sViewIds.put(R.id.action_button, 2);
    }

    /**
     * The initializer runs after the superclass constructor and sets every bit. The constructor's
     * invalidateAll then narrows the flags to 0x1, and executeBindings clears them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ButtonBarBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewIds));
    }

    // Receives the views already looked up in the layout.
    private ButtonBarBinding(View view, Object[] bindings) {
        // Slot 2 is the Button and slot 1 the TextView, matching the ids put in sViewIds. Slot 0
        // is the root layout, whose tag is cleared next.
        super(null, view, (Button) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
