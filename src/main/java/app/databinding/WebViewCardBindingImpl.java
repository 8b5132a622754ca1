/*
 * Concrete binding for a card holding a NestedScrollView and a WebView, with no bound data. The
 * constructor maps the card, the scroll view and the web view, stores itself on the root and marks
 * itself dirty. The flag methods keep only a pending-or-not state under the instance lock.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.quaranix.messenger.android.R;

public final class WebViewCardBindingImpl extends AdapterStoryPostDetailsContentBinding {
    public static final SparseIntArray viewIdMap;

    /**
     * invalidateAll in the constructor runs after this initializer and replaces the -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 1);
        viewIdMap.put(R.id.web_view, 2);
    }

    public WebViewCardBindingImpl(View root) { super(0, root, null);
        // Three slots: the card at 0, scroll_view at 1 and web_view at 2.
        Object[] bindings = mapBindings(null, root, 3, null, viewIdMap);
        NestedScrollView scrollView = (NestedScrollView) bindings[1];
        WebView webView = (WebView) bindings[2];
        CardView cardView = (CardView) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on it.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int indexType, Object obj, int localFieldId) {
        // No local fields are observed, so no change is recorded.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; executeBindings sets it back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
