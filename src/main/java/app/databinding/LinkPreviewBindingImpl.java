/*
 * Concrete binding for the link preview item. create maps the FrameLayout root and the
 * link_preview view into two slots and hands the preview to LinkPreviewBinding, which also exposes
 * it under the timeline alias. It then requests a first bind. No data is bound, so the dirty flag
 * only reports whether a rebind is pending.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.LinkPreviewView;

public final class LinkPreviewBindingImpl extends LinkPreviewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // link_preview is slot 1; slot 0 is the root.
        viewIdMap.put(R.id.link_preview, 1);
    }

    public LinkPreviewBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                  LinkPreviewView linkPreview) {
        super(_bindingComponent, _root, linkPreview);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the bind only clears the flag.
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
            // Flag 1 makes hasPendingBindings report true until the next bind.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change notice is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_link_preview from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static LinkPreviewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 2, null, viewIdMap);
        final LinkPreviewBindingImpl result = new LinkPreviewBindingImpl(bindingComponent, view, (LinkPreviewView) bindings[1]);
        // invalidateAll, three lines below, narrows this to 1.
        result.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
