/*
 * Binds a layout whose views carry no binding expressions. create() maps the inflated views into
 * four slots, hands the label and icon to the parent constructor, and then runs the usual
 * dirty-flag cycle. invalidateAll() marks one flag bit and asks for a rebind. executeBindings()
 * only clears the flags, so the cycle never writes to a view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class CardOverlayBinding extends ConstraintTextBinding {

    /**
     * Maps view ids to slots of the array that mapBindings() fills. Slot 0 is the root, and slot 3
     * is filled but never handed to the binding.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(R.id.image_view1, 1);
        idToIndex.put(R.id.text_view2, 2);
        idToIndex.put(2131363143, 3);
    }

    /**
     * Zero means nothing is pending. create() starts it at -1, invalidateAll() then sets it to
     * 0x1, and it stays there until the next executeBindings().
     */
    public long dirtyFlags;

    public CardOverlayBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout root2,
            final TextView overlayLabel, final AppCompatImageView overlayIcon) {
        super(bindingComponent, root, root2, overlayLabel, overlayIcon);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_attachment_preview_image from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CardOverlayBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, idToIndex);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // The label comes from slot 2 and the icon from slot 1, matching the id table above, so
        // swapping table entries changes which view lands in which field.
        CardOverlayBinding binding = new CardOverlayBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[2], (AppCompatImageView) bindings[1]);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
