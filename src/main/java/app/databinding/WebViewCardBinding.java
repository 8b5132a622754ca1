package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/**
 * Card layout holding a web view inside a nested scroll view.
 */
public final class WebViewCardBinding extends WebPageBinding2 {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362272, 1);
        viewIdToIndex.put(2131363197, 2);
    }

    public WebViewCardBinding(View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(view, F2.i_2.O(view, 3, null, viewIdToIndex));
    }

    private WebViewCardBinding(View view, Object[] bindings) {
        // Slot 1 holds the scroll view and slot 2 the web view; the card root at slot 0 only has
        // its tag cleared.
        super(null, view, ((NestedScrollView) bindings[1]), ((WebView) bindings[2]));
        ((CardView) bindings[0]).setTag(null);
        U(view);
        M();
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
            // Bit 4 marks the full rebind; H() just clears it, since nothing here reads a value.
            this.dirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int fieldID, Object obj) {
        androidx.lifecycle.M_2 data;
        // Only slot 0 is observed; a change on it sets bit 1 but produces no view update in H().
        if (i != 0) {
            return false;
        }
        data = (androidx.lifecycle.M_2) obj;
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }
}
