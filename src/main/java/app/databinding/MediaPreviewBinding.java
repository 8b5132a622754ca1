package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Media preview binding with no variables; it just holds the id-mapped views.
 */
public final class MediaPreviewBinding extends ProgressImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4; slot 0 is the root layout.
        sparseIntArray.put(2131362639, 1);
        sViewsWithIds.put(2131362641, 2);
        sViewsWithIds.put(2131362640, 3);
        sViewsWithIds.put(2131362638, 4);
    }

    public MediaPreviewBinding(F2.c_2 dataBindingComponent, View view, ImageButton imageButton, ImageView imageView, ProgressBar progressBar, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, imageButton, imageView, progressBar, frameLayout, constraintLayout);
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            // A nonzero flag keeps K() true until H() clears it.
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        // Always false, because this layout observes no fields.
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            // Nothing to bind, so only the flag is reset.
            this.mDirtyFlags = 0;
        }
    }
}
