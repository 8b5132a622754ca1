/*
 * Binds a separator layout that consists of one TextView and has no data variables, so each pass
 * only clears the dirty bit. create takes the view from the single slot that mapBindings fills,
 * sets the root tag and requests the first pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

public final class ContentBinding extends ViewGrayListSeparatorBinding {
    public long dirtyFlags;

    public ContentBinding(DataBindingComponent bindingComponent, View view, TextView labelView) {
        super(bindingComponent, view, labelView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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

    /**
     * Builds the binding of layout view_gray_list_separator from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ContentBinding create(DataBindingComponent bindingComponent, View view) {
        // Passes neither an include table nor an id map, so only slot 0 is filled and taken as the
        // label view.
        TextView textView = (TextView) mapBindings(bindingComponent, view, 1, null, null)[0];
        ContentBinding binding = new ContentBinding(bindingComponent, view, textView);
        // Sets every bit, but invalidateAll below replaces this with 0x1. hasPendingBindings stays
        // true until executeBindings clears it.
        binding.dirtyFlags = -1L;
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
