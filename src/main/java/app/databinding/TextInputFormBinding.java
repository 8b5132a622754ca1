/*
 * Concrete binding for layout view_contact_details_field that passes a text field, its input
 * layout, a switch and a divider to TextInputSwitchBinding. No variables are bound. create fills
 * six slots from the root's layout tag and VIEW_ID_MAP, reorders them for the constructor and
 * invalidates once. dirtyFlags, guarded by this object's monitor, then only records whether a pass
 * is pending.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.messenger.android.R;

public final class TextInputFormBinding extends TextInputSwitchBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Ids fill slots 1 to 5; slot 0 is the FrameLayout root, found by its layout tag.
		VIEW_ID_MAP.put(2131362208, 1);
		VIEW_ID_MAP.put(R.id.input_layout, 2);
		VIEW_ID_MAP.put(R.id.edit_text, 3);
		VIEW_ID_MAP.put(R.id.fourth_view, 4);
		VIEW_ID_MAP.put(R.id.switch_compat, 5);
	}

	public TextInputFormBinding(DataBindingComponent listingComponent, View root,
			TextInputEditText inputEdit, SwitchCompat switchView, TextInputLayout inputLayout,
			View dividerView) {
		super(listingComponent, root, inputEdit, switchView, inputLayout, dividerView);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// There are no expressions, so a pass only clears the flags.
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
		// No observed fields, so no change ever triggers a rebind.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_contact_details_field from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TextInputFormBinding create(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 6, null, VIEW_ID_MAP);
        // Slot 3 (edit_text) becomes inputEdit, 5 (switch_compat) switchView, 2 (input_layout)
        // inputLayout and 4 (fourth_view) dividerView.
        TextInputFormBinding binding = new TextInputFormBinding(bindingComponent, view, (TextInputEditText) bindings[3], (SwitchCompat) bindings[5], (TextInputLayout) bindings[2], (View) bindings[4]);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, whose layout tag was just cleared.
        binding.setRootTag(view);
        // Replaces the -1 start value with 1 and schedules the first pass.
        binding.invalidateAll();
        return binding;
    }
}
