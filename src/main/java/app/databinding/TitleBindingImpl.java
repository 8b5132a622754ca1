/*
 * Binds adapter_item_homepage_widget_callout, a layout whose root is the title text itself and
 * which has no expressions. create fills a single slot, builds the binding around it, tags the
 * root and invalidates. From then on dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class TitleBindingImpl extends TitleBinding {
    /**
     * Starts at 0 when the binding is built with the constructor alone; create sets it.
     */
    public long dirtyFlags;

    public TitleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull TextView titleText) {
        super(dataBindingComponent, root_, titleText);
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
        // No observables exist, so every notification returns false.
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

    /**
     * Builds the binding of layout adapter_item_homepage_widget_callout from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TitleBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // One slot and no view map: slot 0 is the root, which is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        final TitleBindingImpl result = new TitleBindingImpl(bindingComponent, view, (TextView) bindings[0]);
        // All bits stay set until invalidateAll narrows the word to 1.
        result.dirtyFlags = -1L;
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
