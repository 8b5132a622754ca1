/*
 * Concrete binding for layout adapter_item_news_content that feeds nine views to NewsItemBinding
 * and binds no variables. create fills nine slots from the root's layout tag and VIEW_ID_MAP,
 * passes them to the superclass in its parameter order and invalidates once. From then on,
 * dirtyFlags only tracks whether a pass is pending: invalidateAll sets it to 1 and executeBindings
 * clears it to 0.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class NewsItemDetailBinding extends NewsItemBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Eight ids fill slots 1 to 8; slot 0 is the root ConstraintLayout, found by its layout
		// tag.
		VIEW_ID_MAP.put(R.id.image_view_5, 1);
		VIEW_ID_MAP.put(R.id.constraint_layout1, 2);
		VIEW_ID_MAP.put(R.id.image_view_3, 3);
		VIEW_ID_MAP.put(R.id.ninth_text_2, 4);
		VIEW_ID_MAP.put(R.id.text_view_8, 5);
		VIEW_ID_MAP.put(R.id.text_view2_5, 6);
		VIEW_ID_MAP.put(R.id.text_view3_6, 7);
		VIEW_ID_MAP.put(R.id.text_view1, 8);
	}

	public NewsItemDetailBinding(DataBindingComponent listingComponent, View root,
			ConstraintLayout constraintLayout, ImageView imageView, TextView textView,
			TextView textView1, TextView textView2, TextView textView3, ConstraintLayout constraintLayout1,
			ImageView imageView1, TextView textView4) {
		super(listingComponent, root, constraintLayout, imageView, textView, textView1, textView2, textView3, constraintLayout1, imageView1, textView4);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so a pass only clears the flags.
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
     * Builds the binding of layout adapter_item_news_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static NewsItemDetailBinding create(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root plus the eight mapped views.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, null, VIEW_ID_MAP);
        // Slots are passed in parameter order, not slot order: 0 is rootLayout, 1 avatarView, 5
        // (text_view_8) nameText, 8 (text_view1) timeText, 6 firstText, 7 secondText, 2
        // footerLayout, 3 imageView and 4 (ninth_text_2) captionText.
        final NewsItemDetailBinding result = new NewsItemDetailBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        result.dirtyFlags = -1L;
        // rootLayout is slot 0, the root itself, so this clears the root's layout tag before
        // setRootTag stores the binding there.
        result.rootLayout.setTag(null);
        result.setRootTag(view);
        // Replaces the -1 start value with 1 and schedules the first pass.
        result.invalidateAll();
        return result;
    }
}
