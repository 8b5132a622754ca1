/*
 * Binds the global search sender item layout, a root ConstraintLayout around one text view, with
 * no variables and no observed fields. The public constructor maps the root into two slots and
 * passes the text view at slot 1 to the superclass. It then clears the root's mapping tag,
 * attaches itself to the root and schedules a rebind. invalidateAll sets the single dirty bit, and
 * executeBindings clears it without binding anything.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class AdapterItemGlobalSearchSenderBindingImpl extends TextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_2, 1);
    }

    /**
     * Field initialisers run after the superclass constructor, so this -1 is in place before
     * invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public AdapterItemGlobalSearchSenderBindingImpl(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private AdapterItemGlobalSearchSenderBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
