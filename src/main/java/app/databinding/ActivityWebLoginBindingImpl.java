/*
 * Binds a layout that holds a web view and an included layout, with no variables or observed data,
 * so the dirty-flag bookkeeping only tracks whether a full rebind is pending. create maps the
 * inflated tree into slots, builds the binding and calls invalidateAll, which sets the single flag
 * and asks for a rebind; executeBindings then only clears it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import com.quaranix.messenger.android.R;

public final class ActivityWebLoginBindingImpl extends WebBinding {

    /**
     * Slots for views found by id: the web view goes to slot 1 and the included layout to slot 2;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.included_layout, 2);
    }

    public long mDirtyFlags;

    public ActivityWebLoginBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView, View loadingView) {
        super(bindingComponent, root, webView, loadingView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so invalidateAll assigns it outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_web_login from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ActivityWebLoginBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // 3 is the slot count: the root plus the two ids above.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        ActivityWebLoginBindingImpl binding = new ActivityWebLoginBindingImpl(bindingComponent, view, (WebView) bindings[1], (View) bindings[2]);
        // invalidateAll just below overwrites this -1 with 0x1 before any rebind runs.
        binding.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
