/*
 * Binds an upload item layout that has no binding expressions. create() maps six view slots and
 * passes them to the parent in its own order. The dirty-flag cycle only tracks whether the first
 * pass has run, and field changes and variables are both ignored.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ToolbarButtonBinding extends PlayerControlBinding {

    /**
     * Slots 1 to 5 come from this table; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(R.id.image_2, 1);
        idToIndex.put(R.id.sub_label, 2);
        idToIndex.put(R.id.loading_wheel_container, 3);
        idToIndex.put(R.id.loading_wheel, 4);
        idToIndex.put(R.id.button_3, 5);
    }

    /**
     * Starts at -1 in create(), becomes 0x1 through invalidateAll(), and is zero again once
     * executeBindings() runs.
     */
    public long dirtyFlags;

    public ToolbarButtonBinding(final DataBindingComponent bindingComponent, final View root, final ImageButton ibtnControlPPausePlayer,
            final TextView durPlayItem, final ImageView imageMinPlayer, final ProgressBar pbMinPlayer,
            final FrameLayout timeOutPlay, final ConstraintLayout root2) {
        super(bindingComponent, root, ibtnControlPPausePlayer, durPlayItem, imageMinPlayer, pbMinPlayer, timeOutPlay, root2);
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
            // One flag bit only; a rebind writes nothing, so hasPendingBindings() just reports that a first pass is
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        // Always reports no change, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_file_upload from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ToolbarButtonBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 6, null, idToIndex);
        var button = (ImageButton) bindings[5];
        // Argument order against slots: button 5, text 2, image 1, progress bar 4, frame 3, root
        // 0. Swapping table entries changes which view each parameter receives.
        ToolbarButtonBinding binding = new ToolbarButtonBinding(bindingComponent, view, (ImageButton) bindings[5], (TextView) bindings[2], (ImageView) bindings[1], (ProgressBar) bindings[4], (FrameLayout) bindings[3], (ConstraintLayout) bindings[0]);
        binding.dirtyFlags = -1;
        // Only the button's tag is cleared before the root is tagged with this binding and the
        // first rebind is requested.
        button.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
