package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding without variables for an image and three texts; one dirty bit covers the whole layout.
 */
public final class ImageTextsBinding extends ItemDetailBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Maps view IDs to indexes in the bound-view array; order follows the array slots 1 to 4.
		VIEW_ID_MAP.put(2131361908, 1);
		VIEW_ID_MAP.put(2131363503, 2);
		VIEW_ID_MAP.put(2131363265, 3);
		VIEW_ID_MAP.put(2131362842, 4);
	}

	public ImageTextsBinding(F2.c_2 listingComponent, View root, ImageView imageView,
			TextView textView, TextView textView1, TextView textView2) {
		super(listingComponent, root, imageView, textView, textView1, textView2);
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
			// Sets the single flag so K reports pending work, then schedules a rebind.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
