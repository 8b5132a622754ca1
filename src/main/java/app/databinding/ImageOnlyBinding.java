package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding with no expressions for a layout with a single image view.
 */
public final class ImageOnlyBinding extends ImageBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131362489, 1);
    }

    public ImageOnlyBinding(F2.c_2 _bindingComponent, View _root,
                            ImageView imageView) {
        super(_bindingComponent, _root, imageView);
    }

    @Override
    public final void H() {
        synchronized (this) {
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
            // Flag 1 marks the first pass as pending until H runs.
            this.dirtyFlags = 1L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so it always returns false.
        return false;
    }


}
