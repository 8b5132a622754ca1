package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Concrete single-text binding with no variables; one dirty bit covers it.
 */
public final class SingleTextFieldBinding extends SingleTextBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// The only mapped view takes index 1 in the bound-view array.
		VIEW_ID_MAP.put(2131363411, 1);
	}

	public SingleTextFieldBinding(F2.c_2 listingComponent, View root,
			TextView textView) {
		super(listingComponent, root, textView);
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
			// Sets the flag first so a rebind scheduled below finds pending work.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
