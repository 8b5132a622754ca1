/*
 * Concrete binding for layout adapter_item_global_search_event, built on ImageTextPairBinding. It
 * has no variables. create maps the CardView root and three children found by id, passes them to
 * the superclass in its own parameter order and invalidates once. After that, only the pending
 * state in dirtyFlags changes: invalidateAll sets it, executeBindings clears it.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class ImageTextCounterBinding extends ImageTextPairBinding {
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		// Slots 1 to 3 are assigned by id. create reorders them, so any new entry must also be
		// placed correctly in the constructor call there.
		VIEW_ID_MAP.put(R.id.icon, 1);
		VIEW_ID_MAP.put(R.id.date, 2);
		VIEW_ID_MAP.put(R.id.counter, 3);
	}

	public ImageTextCounterBinding(DataBindingComponent listingComponent, View root,
			ImageView imageView, TextView textView, TextView textView1) {
		super(listingComponent, root, imageView, textView, textView1);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so executing only marks the work done.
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
		// No observed fields exist, so a change never requests a rebind.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_global_search_event from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageTextCounterBinding create(DataBindingComponent bindingComponent, View view) {
        // Four slots: the CardView root at 0, then the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP);
        // Slot order differs from parameter order: slot 1 (icon) becomes iconView, slot 3
        // (counter) becomes titleText and slot 2 (date) becomes subtitleText.
        ImageTextCounterBinding binding = new ImageTextCounterBinding(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        binding.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        // The CardView root's layout tag has just been cleared; this stores the binding on the
        // root in its place.
        binding.setRootTag(view);
        // Turns the -1 start value into 1 and schedules the first pass; hasPendingBindings returns
        // true until executeBindings runs.
        binding.invalidateAll();
        return binding;
    }
}
