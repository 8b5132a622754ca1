package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for a PhotoView with no bound variables. H only clears the flags and has nothing to push
 * into views.
 */
public final class PhotoViewBinding2 extends app.databinding.PhotoViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to its slot 1 in the bindings array.
        sViewsWithIds.put(2131362642, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 1 only tells K that a first pass is pending.
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Nothing is observed here, so no change notification ever dirties this binding.
        return false;
    }

    public PhotoViewBinding2(F2.c_2 bindingComponent, View root, PhotoView imageView) {
        super(bindingComponent, root, imageView);
    }

}
