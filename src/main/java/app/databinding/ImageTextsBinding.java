/*
 * Concrete binding for layout adapter_item_global_search_article: a CardView root with one image
 * and three texts, handed to ItemDetailBinding. No variables are bound. create fills five slots by
 * tag and id, builds the binding and invalidates it once; after that, dirtyFlags only records
 * whether a pass is pending.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class ImageTextsBinding extends ItemDetailBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Ids fill slots 1 to 4; slot 0 is the CardView root, found by its layout tag.
		VIEW_ID_MAP.put(R.id.image_4, 1);
		VIEW_ID_MAP.put(R.id.timeline_date, 2);
		VIEW_ID_MAP.put(R.id.text_view17, 3);
		VIEW_ID_MAP.put(R.id.text_2, 4);
	}

	public ImageTextsBinding(DataBindingComponent listingComponent, View root, ImageView imageView,
			TextView textView, TextView textView1, TextView textView2) {
		super(listingComponent, root, imageView, textView, textView1, textView2);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// There are no expressions, so a pass only clears the pending state.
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
		// No observed fields, so no change ever asks for a rebind.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_global_search_article from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageTextsBinding create(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, VIEW_ID_MAP);
        // Slot 1 (image_4) is the image; the three texts are passed in reverse slot order: slot 4
        // (text_2), then 3 (text_view17), then 2 (timeline_date).
        ImageTextsBinding binding = new ImageTextsBinding(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        binding.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        // Replaces the -1 start value with 1 and schedules the first pass.
        binding.invalidateAll();
        return binding;
    }
}
