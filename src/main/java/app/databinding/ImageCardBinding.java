package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no expressions. Each view id below maps to one slot in the bound view array.
 */
public final class ImageCardBinding extends AvatarItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131361920, 1);
        viewIdMap.put(2131362504, 2);
        viewIdMap.put(2131361924, 3);
        viewIdMap.put(2131361918, 4);
        viewIdMap.put(2131362364, 5);
        viewIdMap.put(2131363558, 6);
        viewIdMap.put(2131361921, 7);
        viewIdMap.put(2131363147, 8);
    }

    public ImageCardBinding(F2.c_2 _bindingComponent, View _root,
                            TextView name, ConstraintLayout layout, ImageView avatar, TextView status, ImageView statusIndicator, AppCompatImageView typeIcon, ProgressBar progressBar, ImageView image) {
        super(_bindingComponent, _root, name, layout, avatar, status, statusIndicator, typeIcon, progressBar, image);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Only clears the flag; the layout has no bound values to write.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Any nonzero value makes K report pending work until the next rebind clears it.
            this.dirtyFlags = 1L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Returns false for every field, because this layout observes no fields.
        return false;
    }


}
