package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Concrete web view binding with no variables; one dirty bit drives rebinding.
 */
public final class WebPageBinding extends WebViewBinding {
	public long dirtyFlags;

	public WebPageBinding(F2.c_2 listingComponent, View root, WebView webView) {
		super(listingComponent, root, webView);
	}

	@Override
	public final void H() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean K() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void M() {
		synchronized(this) {
			// Full invalidate: sets the flag and schedules a rebind.
			dirtyFlags = 1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
