package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Has no bindable data; the dirty flag exists only to drive one initial pass.
 */
public final class ImageItemBinding extends ImageRowBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363221, 1);
        VIEW_IDS.put(2131362530, 2);
        VIEW_IDS.put(2131362531, 3);
        VIEW_IDS.put(2131363254, 4);
    }

    /**
     * Passes views through unchanged; VIEW_IDS is not read here.
     */
    public ImageItemBinding(F2.c_2 childDataBindingComponent, View view, TextView textView, ConstraintLayout rootLayout, ImageView imageView) {
        super(childDataBindingComponent, view, textView, rootLayout, imageView);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // One bit that H simply clears, since there is nothing to write.
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Observes nothing, so no change is ever accepted.
        return false;
    }
}
