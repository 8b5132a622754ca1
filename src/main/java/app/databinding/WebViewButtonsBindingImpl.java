/*
 * Concrete binding for activity_terms_of_use with no variables. create maps the CoordinatorLayout
 * root and five views by id into six slots and hands them to the superclass. It then clears the
 * root's tag, attaches the binding to the root and forces a first rebind; afterwards the only
 * state kept is whether that rebind is still pending.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

public final class WebViewButtonsBindingImpl extends WebViewButtonsBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 right after create's assignment, 1 after invalidateAll and 0 once executeBindings has
     * run; hasPendingBindings only tests for nonzero.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the toolbar, web view, button row, accept button and decline button;
        // create passes them in the order 4, 3, 5, 1, 2.
        sViewsWithIds.put(R.id.toolbar_2, 1);
        sViewsWithIds.put(R.id.web_view_3, 2);
        sViewsWithIds.put(R.id.accept_buttons, 3);
        sViewsWithIds.put(R.id.accept_button, 4);
        sViewsWithIds.put(R.id.decline_button, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings() clears it once the rebind has run.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so field changes are ignored.
        return false;
    }

    public WebViewButtonsBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton favoritesButton, LinearLayoutCompat footer, MaterialButton navigationButton, Toolbar progressHeader, WebView webView) {
        super(bindingComponent, root, favoritesButton, footer, navigationButton, progressHeader, webView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_terms_of_use from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static WebViewButtonsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 6, null, sViewsWithIds);
        // The accept button in slot 4 becomes firstButton and the decline button in slot 5 becomes
        // secondButton.
        WebViewButtonsBindingImpl binding = new WebViewButtonsBindingImpl(bindingComponent, view, (MaterialButton) bindings[4], (LinearLayoutCompat) bindings[3], (MaterialButton) bindings[5], (Toolbar) bindings[1], (WebView) bindings[2]);
        binding.mDirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
