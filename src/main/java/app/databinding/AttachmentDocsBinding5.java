package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding with no variables; one dirty bit only forces the initial rebind.
 */
public final class AttachmentDocsBinding5 extends AttachmentDocsBinding4 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // View index 1 is looked up by id; index 0 is the root.
        sViewsWithIds.put(2131362512, 1);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Nothing is observed, so every change notification is refused.
        return false;
    }

    public AttachmentDocsBinding5(F2.c_2 bindingComponent, View root, ConstraintLayout constraintLayout, AttachmentDocs attachmentDocs) {
        super(bindingComponent, root, constraintLayout, attachmentDocs);
    }
}
