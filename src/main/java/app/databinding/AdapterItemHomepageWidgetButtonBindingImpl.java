package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables; one dirty bit only forces the initial rebind.
 */
public final class AdapterItemHomepageWidgetButtonBindingImpl extends AdapterItemHomepageWidgetButtonBinding {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; requestRebind() below schedules the rebind that executeBindings() clears.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so notifications are refused.
        return false;
    }

    public AdapterItemHomepageWidgetButtonBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_homepage_widget_button from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemHomepageWidgetButtonBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        final AdapterItemHomepageWidgetButtonBindingImpl result = new AdapterItemHomepageWidgetButtonBindingImpl(bindingComponent, view, (TextView) bindings[0]);
        result.mDirtyFlags = -1L;
        result.textView.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
