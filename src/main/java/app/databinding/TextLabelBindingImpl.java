/*
 * Concrete binding for adapter_item_homepage_widget_text. create maps the root CardView into slot
 * 0 and the TextView with id message_2 into slot 1, passes that TextView on as label and requests
 * a first rebind. No data is bound, so executeBindings only clears dirtyFlags, the value that
 * hasPendingBindings checks.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class TextLabelBindingImpl extends TextLabelBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.message_2, 1);
    }

    public TextLabelBindingImpl(DataBindingComponent bindingComponent, View view, TextView message) {
        super(bindingComponent, view, message);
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
        // No field is observed, so a change report never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_homepage_widget_text from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TextLabelBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the one id in VIEW_IDS.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, null, VIEW_IDS);
        final TextLabelBindingImpl result = new TextLabelBindingImpl(bindingComponent, view, (TextView) bindings[1]);
        // All bits are set until invalidateAll replaces the value with 1; the scheduled rebind
        // then clears it.
        result.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
