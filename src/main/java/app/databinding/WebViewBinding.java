package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for a layout holding a single web view, with no observed children.
 */
public abstract class WebViewBinding extends F2.i_2 {
	public final WebView webView;

	public WebViewBinding(F2.c_2 _bindingComponent, View _root, WebView webView) {
		super(0, _root, _bindingComponent);
		this.webView = webView;
	}

	public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// The cast depends on the layout resource being mapped to this binding type.
		return (WebViewBinding)F2.i_2.L(inflater, 2131558540, root, attachToRoot, null);
	}

	public static WebViewBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (WebViewBinding)F2.i_2.G(2131558540, view, null);
	}
}
