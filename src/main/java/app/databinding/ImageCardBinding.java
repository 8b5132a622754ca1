/*
 * Binding for a card layout with eight mapped views and no bound expressions. create maps the tree
 * into nine slots and passes eight of them to the AvatarItemBinding constructor. The dirty flag
 * only reports that a bind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ImageCardBinding extends AvatarItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1 to 8 come from view ids; slot 0 is the FrameLayout root.
        viewIdMap.put(R.id.constraint_layout_2, 1);
        viewIdMap.put(R.id.file_icon, 2);
        viewIdMap.put(R.id.third_text_3, 3);
        viewIdMap.put(R.id.fourth_text_2, 4);
        viewIdMap.put(R.id.fifth_image, 5);
        viewIdMap.put(R.id.sixth_image, 6);
        viewIdMap.put(R.id.seventh_image, 7);
        viewIdMap.put(R.id.progress_bar5, 8);
    }

    public ImageCardBinding(DataBindingComponent _bindingComponent, View _root,
                            TextView name, ConstraintLayout layout, ImageView avatar, TextView status, ImageView statusIndicator, AppCompatImageView typeIcon, ProgressBar progressBar, ImageView image) {
        super(_bindingComponent, _root, name, layout, avatar, status, statusIndicator, typeIcon, progressBar, image);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a bind only clears the flag.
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
            // Flag 1 keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change notice marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_attachment_preview_doc from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageCardBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 9, null, viewIdMap);
        // Argument order differs from slot order: name is slot 4, layout 1, avatar 7, status 3,
        // statusIndicator 5, typeIcon 2, progressBar 8 and image 6.
        ImageCardBinding binding = new ImageCardBinding(bindingComponent, view, (TextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[7], (TextView) bindings[3], (ImageView) bindings[5], (AppCompatImageView) bindings[2], (ProgressBar) bindings[8], (ImageView) bindings[6]);
        // invalidateAll, two lines below, overwrites this with 1.
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
