package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with no variables; one dirty bit only forces the initial rebind.
 */
public final class WebViewButtonsBindingImpl extends WebViewButtonsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five id views take indexes 1 to 5 after the root at 0.
        sViewsWithIds.put(2131363508, 1);
        sViewsWithIds.put(2131363592, 2);
        sViewsWithIds.put(2131362022, 3);
        sViewsWithIds.put(2131361815, 4);
        sViewsWithIds.put(2131362320, 5);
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
            // Bit 1 is the only flag; H() clears it once the rebind has run.
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Nothing is observed, so notifications are refused.
        return false;
    }

    /**
     * The argument order must match the base constructor: first button, row, second button,
     * toolbar, web view.
     */
    public WebViewButtonsBindingImpl(F2.c_2 bindingComponent, View root, MaterialButton favoritesButton, LinearLayoutCompat footer, MaterialButton navigationButton, Toolbar progressHeader, WebView webView) {
        super(bindingComponent, root, favoritesButton, footer, navigationButton, progressHeader, webView);
    }
}
