/*
 * Concrete binding for layout view_tag: a ConstraintLayout root with one text, found by id, that
 * is passed to SingleTextBinding. No variables are bound. create maps two slots, builds the
 * binding and invalidates it once; after that, dirtyFlags only records whether a pass is pending,
 * under this object's monitor.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class SingleTextFieldBinding extends SingleTextBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// The text fills slot 1; slot 0 is the root, found by its layout tag.
		VIEW_ID_MAP.put(R.id.text_view_6, 1);
	}

	public SingleTextFieldBinding(DataBindingComponent listingComponent, View root,
			TextView textView) {
		super(listingComponent, root, textView);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so a pass only clears the pending state.
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so no change requests a rebind.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_tag from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SingleTextFieldBinding create(DataBindingComponent bindingComponent, View view) {
        // Two slots: the ConstraintLayout root at 0 and the text_view_6 text at 1.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, VIEW_ID_MAP);
        SingleTextFieldBinding binding = new SingleTextFieldBinding(bindingComponent, view, (TextView) bindings[1]);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, whose layout tag was cleared just above.
        binding.setRootTag(view);
        // Replaces the -1 start value with 1 and schedules the first pass.
        binding.invalidateAll();
        return binding;
    }
}
