/*
 * Binding for a card with one image view and no bound expressions. create maps two slots, the
 * FrameLayout root and card_image, and passes the image to the ImageBinding constructor. It then
 * requests a first bind, which only clears the dirty flag.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import com.quaranix.messenger.android.R;

public final class ImageOnlyBinding extends ImageBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // card_image fills slot 1; slot 0 is the root.
        viewIdMap.put(R.id.card_image, 1);
    }

    public ImageOnlyBinding(DataBindingComponent _bindingComponent, View _root,
                            ImageView imageView) {
        super(_bindingComponent, _root, imageView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change notice returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_feedback_card from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageOnlyBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, viewIdMap);
        ImageOnlyBinding binding = new ImageOnlyBinding(bindingComponent, view, (ImageView) bindings[1]);
        // The int literal -1 widens to -1L with all bits set, and invalidateAll then replaces it
        // with 1.
        binding.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // The root gets this binding's tag only after its own mapping tag is cleared on the line
        // before.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
