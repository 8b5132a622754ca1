/*
 * Concrete ButtonBinding for layout activity_enforce_app_update. create maps the root LinearLayout
 * into slot 0 and the button with id button_5 into slot 1, passes the button to the parent and
 * requests the first rebind. The layout binds no data, so the dirty flag only records whether that
 * rebind is still pending.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ButtonBindingImpl extends ButtonBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // The button gets slot 1 of the array that mapBindings fills; slot 0 holds the root.
        VIEW_IDS.put(R.id.button_5, 1);
    }

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View rootView, AppCompatButton button) {
        super(bindingComponent, rootView, button);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_enforce_app_update from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ButtonBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the button.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, VIEW_IDS);
        ButtonBindingImpl binding = new ButtonBindingImpl(bindingComponent, view, (AppCompatButton) bindings[1]);
        // All bits are set, so hasPendingBindings returns true until invalidateAll resets the
        // value to 1 and the scheduled rebind clears it.
        binding.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
