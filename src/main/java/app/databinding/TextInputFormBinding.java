package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Concrete form-row binding with no variables; all state is one dirty bit.
 */
public final class TextInputFormBinding extends TextInputSwitchBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// View IDs mapped to bound-view indexes 1 to 5; these entries are not in ascending ID
		// order.
		VIEW_ID_MAP.put(2131362208, 1);
		VIEW_ID_MAP.put(2131362222, 2);
		VIEW_ID_MAP.put(2131362220, 3);
		VIEW_ID_MAP.put(2131362227, 4);
		VIEW_ID_MAP.put(2131362221, 5);
	}

	public TextInputFormBinding(F2.c_2 listingComponent, View root,
			TextInputEditText inputEdit, SwitchCompat switchView, TextInputLayout inputLayout,
			View dividerView) {
		super(listingComponent, root, inputEdit, switchView, inputLayout, dividerView);
	}

	@Override
	public final void H() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean K() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void M() {
		synchronized(this) {
			// Marks the binding dirty before the rebind is scheduled so K reports true until H
			// clears it.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
