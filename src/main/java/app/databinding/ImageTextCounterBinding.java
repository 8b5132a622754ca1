package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Concrete icon-with-texts binding with no variables; changes are tracked by one dirty bit.
 */
public final class ImageTextCounterBinding extends ImageTextPairBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// View IDs mapped to bound-view indexes; index order differs from ascending ID order.
		VIEW_ID_MAP.put(2131363264, 1);
		VIEW_ID_MAP.put(2131363263, 2);
		VIEW_ID_MAP.put(2131362417, 3);
	}

	public ImageTextCounterBinding(F2.c_2 listingComponent, View root,
			ImageView imageView, TextView textView, TextView textView1) {
		super(listingComponent, root, imageView, textView, textView1);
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
			// Full invalidate before scheduling the rebind, so K stays true until H runs.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
