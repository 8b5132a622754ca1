package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;

/**
 * Concrete web view binding with no variables; one dirty bit drives rebinding.
 */
public final class WebPageBinding extends WebViewBinding {
	public long dirtyFlags;

	public WebPageBinding(DataBindingComponent listingComponent, View root, WebView webView) {
		super(listingComponent, root, webView);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Full invalidate: sets the flag and schedules a rebind.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_plugin from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static WebPageBinding create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        final WebPageBinding result = new WebPageBinding(bindingComponent, view, (WebView) bindings[0]);
        result.dirtyFlags = -1L;
        result.webView.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
