package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.views.LinkPreviewView;

/**
 * Binding with no expressions. The single mapped id fills slot 1 of the view array.
 */
public final class LinkPreviewBindingImpl extends LinkPreviewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131363478, 1);
    }

    public LinkPreviewBindingImpl(F2.c_2 _bindingComponent, View _root,
                                  LinkPreviewView linkPreview) {
        super(_bindingComponent, _root, linkPreview);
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
            // Flag 1 keeps K true until the first rebind clears it.
            this.dirtyFlags = 1L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
