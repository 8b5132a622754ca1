/*
 * Implements FourButtonBinding for expandable_chat_image_buttons_layout with no binding
 * expressions. create resolves five slots, hands the four image buttons to the superclass in a
 * fixed order, tags the root and schedules a pass. The pass only resets mDirtyFlags, and
 * onFieldChange declines every change, so only invalidateAll ever marks a pass pending.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import com.quaranix.messenger.android.R;

public final class ToolbarButtonsBindingImpl extends FourButtonBinding {

    /**
     * image_button3 maps to slot 1, image_button to 2, image_button2 to 3 and image_button4 to 4.
     * Slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a pass is pending. invalidateAll sets 1 and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_button3, 1);
        sViewsWithIds.put(R.id.image_button, 2);
        sViewsWithIds.put(R.id.image_button2, 3);
        sViewsWithIds.put(R.id.image_button4, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only clears the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the pass pending under the lock. requestRebind then schedules it outside the
            // lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    public ToolbarButtonsBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton firstButton,
            ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton) {
        super(bindingComponent, root, firstButton, secondButton, thirdButton, fourthButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout expandable_chat_image_buttons_layout from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ToolbarButtonsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five entries cover slots 0 through 4.
        Object[] views = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        // firstButton comes from slot 2 (image_button), secondButton from slot 3 (image_button2),
        // thirdButton from slot 1 (image_button3) and fourthButton from slot 4. The argument order
        // therefore follows the id names, not the slot numbers.
        ToolbarButtonsBindingImpl binding = new ToolbarButtonsBindingImpl(bindingComponent, view, (ImageButton) views[2], (ImageButton) views[3], (ImageButton) views[1], (ImageButton) views[4]);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // The root is tagged before invalidateAll so the scheduled pass sees a binding attached to
        // its view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
