/*
 * Concrete data binding for layout view_avatar that only tracks whether a rebind is pending; it
 * binds no variables and writes nothing to its views. create maps the tagged root and two children
 * found by id into slots, passes them to the superclass constructor and starts fully invalidated.
 * dirtyFlags is read and written under this object's monitor: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class FrameImageTextBinding extends ViewAvatarBinding {
	/**
	 * Maps child view ids to slot numbers in the array that mapBindings fills. Slot 0 is kept for
	 * the root, which is found by its layout tag.
	 */
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	public long dirtyFlags;

	static {
		VIEW_ID_MAP.put(R.id.share_icon, 1);
		VIEW_ID_MAP.put(2131361951, 2);
	}

	public FrameImageTextBinding(DataBindingComponent listingComponent, View root,
			FrameLayout frameLayout, ImageView imageView, TextView textView) {
		super(listingComponent, root, frameLayout, imageView, textView);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so running the bindings only clears the
			// pending state.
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
		// The flag is set before the rebind request, so hasPendingBindings reports true until the
		// scheduled executeBindings clears it.
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change ever triggers a rebind.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_avatar from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static FrameImageTextBinding create(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root FrameLayout, 1 is the share_icon image and 2 is the text from
        // the second map entry.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        // The root is passed twice: once as the binding's root view and once, from slot 0, as its
        // frame layout.
        FrameImageTextBinding binding = new FrameImageTextBinding(bindingComponent, view, (FrameLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        binding.dirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root, so the binding can be looked up from the view.
        rootLayout.setTag(null);
        binding.setRootTag(view);
        // dirtyFlags was just set to -1; invalidateAll replaces it with 1 and schedules the first
        // binding pass.
        binding.invalidateAll();
        return binding;
    }
}
