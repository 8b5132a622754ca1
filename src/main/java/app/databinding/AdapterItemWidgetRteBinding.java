/*
 * Binding for a rich-text widget that exposes a scroll container and a web view and has no bound
 * expressions of its own. Its accessors return the same two views under other names, and bind and
 * inflate resolve the concrete subclass through the layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemWidgetRteBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final WebView webView;

    public AdapterItemWidgetRteBinding(DataBindingComponent dataBindingComponent, View view, NestedScrollView nestedScrollView, WebView webView) {
        super(dataBindingComponent, view, 1);
        this.scrollView = nestedScrollView;
        this.webView = webView;
    }

    // The rich text widget (TextWidgetViewHolder) reads the views under these names.
    public WebView getRteWebView() { return webView; }
    public NestedScrollView getContainer() { return scrollView; }

    /**
     * Checks the view against this layout through the binder mapper; the cast fails if the mapper
     * returns another binding type.
     */
    public static AdapterItemWidgetRteBinding bind(View view) {
        return (AdapterItemWidgetRteBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_rte);
    }

    public static AdapterItemWidgetRteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (AdapterItemWidgetRteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_rte, viewGroup, attachToParent, null);
    }
}
