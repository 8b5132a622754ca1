package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding with no bound variables: a single dirty bit drives rebinding and no observed field ever
 * reports a change.
 */
public final class FrameImageTextBinding extends AvatarItemBinding2 {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Keys are view IDs, values are indexes into the bound-view array; these two views carry
		// no expressions.
		VIEW_ID_MAP.put(2131361950, 1);
		VIEW_ID_MAP.put(2131361951, 2);
	}

	public FrameImageTextBinding(F2.c_2 listingComponent, View root,
			FrameLayout frameLayout, ImageView imageView, TextView textView) {
		super(listingComponent, root, frameLayout, imageView, textView);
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
			// Marks everything dirty before requesting a rebind so the next pass redraws all
			// views.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
