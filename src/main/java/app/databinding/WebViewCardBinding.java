package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import com.quaranix.messenger.android.R;

/**
 * Card layout holding a web view inside a nested scroll view.
 */
public final class WebViewCardBinding extends AdapterItemWidgetRteBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.container, 1);
        viewIdToIndex.put(R.id.web_view_4, 2);
    }

    public WebViewCardBinding(View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 3, null, viewIdToIndex));
    }

    private WebViewCardBinding(View view, Object[] bindings) {
        // Slot 1 holds the scroll view and slot 2 the web view; the card root at slot 0 only has
        // its tag cleared.
        super(null, view, ((NestedScrollView) bindings[1]), ((WebView) bindings[2]));
        ((CardView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks the full rebind; executeBindings() just clears it, since nothing here reads a value.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldID) {
        androidx.lifecycle.LiveData data;
        // Only slot 0 is observed; a change on it sets bit 1 but produces no view update in executeBindings().
        if (i != 0) {
            return false;
        }
        data = (androidx.lifecycle.LiveData) obj;
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
