package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding with one id-only view and no observed fields.
 */
public final class AttachmentDocsBindingImpl2 extends AttachmentDocsBinding6 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with this id; slot 0 is the root.
        sViewsWithIds.put(R.id.received_activities, 1);
    }

    public long mDirtyFlags0;

    public AttachmentDocsBindingImpl2(F2.c_2 bindingComponent, View root, AttachmentDocs attachmentDocs) {
        super(bindingComponent, root, attachmentDocs);
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags0 != 0L;
        }
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags0 = 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Marks dirty so the rebind request below is not skipped.
            mDirtyFlags0 = 0x01L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
