package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Binding without observed fields; 0x1 is the full-rebind bit.
 */
public final class WebViewBinding2 extends WebBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; slot 0 is the root.
        sViewsWithIds.put(2131363590, 1);
        sViewsWithIds.put(2131363591, 2);
    }

    public long mDirtyFlags;

    public WebViewBinding2(F2.c_2 bindingComponent, View root, WebView webView, View loadingView) {
        super(bindingComponent, root, webView, loadingView);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit and schedules a pass.
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so changes never mark it dirty.
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            // Nothing bound to views; executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
