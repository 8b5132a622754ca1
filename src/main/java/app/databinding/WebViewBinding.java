/*
 * Abstract data binding for layout adapter_item_widget_plugin that exposes one WebView.
 * WebPageBinding maps that view from the root slot. inflate and bind go through the data-binding
 * library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.quaranix.messenger.android.R;


public abstract class WebViewBinding extends ViewDataBinding {
	public final WebView webView;

	public WebViewBinding(DataBindingComponent _bindingComponent, View _root, WebView webView) {
		// 0 local observed fields: nothing is watched.
		super(_bindingComponent, _root, 0);
		this.webView = webView;
	}

	public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates with no binding component and casts the result to this abstract type.
		return (WebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_plugin, root, attachToRoot, null);
	}

	public static WebViewBinding bind(View view) {
		return (WebViewBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_plugin);
	}
}
