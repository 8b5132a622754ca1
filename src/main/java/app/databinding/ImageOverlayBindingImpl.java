/*
 * Concrete AvatarCardBinding for adapter_item_homepage_widget_teaser_slide. create maps the root
 * ConstraintLayout and three children found by id into four slots and passes them to the parent.
 * The layout binds no data, so the binding only tracks whether its first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ImageOverlayBindingImpl extends AvatarCardBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // The ids map to slots 1 to 3; slot 0 holds the root.
        VIEW_IDS.put(R.id.icon_5, 1);
        VIEW_IDS.put(R.id.counts, 2);
        VIEW_IDS.put(R.id.message, 3);
    }

    public ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView icon, ConstraintLayout dimensions, AppCompatImageView counts, TextView message) {
        super(bindingComponent, view, icon, dimensions, counts, message);
    }

    /**
     * Clearing the flag is the whole rebind here.
     */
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

    /**
     * No field is observed, so a change report never marks this binding dirty.
     */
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
     * Builds the binding of layout adapter_item_homepage_widget_teaser_slide from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageOverlayBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 4, null, VIEW_IDS);
        // The root ConstraintLayout in slot 0 becomes dimensions; slot 1 becomes icon, slot 2
        // counts and slot 3 message.
        final ImageOverlayBindingImpl result = new ImageOverlayBindingImpl(bindingComponent, view, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
        // All bits are set until invalidateAll below replaces the value with 1 and requests the
        // rebind that clears it.
        result.dirtyFlags = -1L;
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
