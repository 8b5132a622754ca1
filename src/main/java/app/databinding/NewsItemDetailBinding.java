package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Concrete news item binding with no variables; one dirty bit covers all eight views.
 */
public final class NewsItemDetailBinding extends NewsItemBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Eight view IDs mapped to bound-view indexes 1 to 8; indexes follow layout order, not ID
		// order.
		VIEW_ID_MAP.put(2131362896, 1);
		VIEW_ID_MAP.put(2131362902, 2);
		VIEW_ID_MAP.put(2131363049, 3);
		VIEW_ID_MAP.put(2131363050, 4);
		VIEW_ID_MAP.put(2131362897, 5);
		VIEW_ID_MAP.put(2131362899, 6);
		VIEW_ID_MAP.put(2131362900, 7);
		VIEW_ID_MAP.put(2131362898, 8);
	}

	public NewsItemDetailBinding(F2.c_2 listingComponent, View root,
			ConstraintLayout constraintLayout, ImageView imageView, TextView textView,
			TextView textView1, TextView textView2, TextView textView3, ConstraintLayout constraintLayout1,
			ImageView imageView1, TextView textView4) {
		// Arguments pass through in the order the abstract base declares its views.
		super(listingComponent, root, constraintLayout, imageView, textView, textView1, textView2, textView3, constraintLayout1, imageView1, textView4);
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
			// Sets the single flag, then asks for a rebind; Q never adds further bits.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
