/*
 * Binds a layout made of a ConstraintLayout holding a ComposeView, with no binding expressions and
 * no observables. The constructor only stores the two views through the base class. dirtyFlags,
 * set by invalidateAll and cleared by executeBindings, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ComposeContainerImpl extends ComposeBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Places the ComposeView's ID in slot 1 of the view map; slot 0 is reserved for the root.
        viewIdMap.put(R.id.compose_post_content, 1);
    }

    public ComposeContainerImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ConstraintLayout rootLayout, @NonNull ComposeView composeView) {
        // dirtyFlags starts at 0 here, so hasPendingBindings stays false until invalidateAll is
        // called.
        super(dataBindingComponent, root_, rootLayout, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observables are registered, so every notification returns false.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
