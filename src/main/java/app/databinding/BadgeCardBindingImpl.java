/*
 * Concrete binding for adapter_item_homepage_widget that binds no data. The constructor maps the
 * root card and its count text view, stores itself on the root and marks itself dirty. The flag
 * methods keep only a pending-or-not state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.messenger.android.R;

public final class BadgeCardBindingImpl extends BadgeCardBinding {
    /**
     * Maps ids of views that no expression binds to their slot in the array mapBindings fills;
     * slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; invalidateAll in the constructor runs after this
     * initializer and replaces the -1 with 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.textCount, 1);
    }

    public BadgeCardBindingImpl(View view) { super(0, view, null);
        // Two slots: the root at 0 and textCount at 1, as viewIdMap gives.
        final Object[] bindings = mapBindings(null, view, 2, null, viewIdMap);
        final TextView textCount = (TextView) bindings[1];
        final CardView root = (CardView) bindings[0];
        // Clears the layout marker tag that mapBindings read, before setRootTag stores this
        // binding on the view.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int dirtyFlagsA, Object variable, int fieldId) {
        // With zero local fields, nothing can report a change here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
