/*
 * Typed holder for layout activity_terms_of_use: a toolbar, a web view and a row of two material
 * buttons, with no observed fields. WebViewButtonsBindingImpl builds it, and bind or inflate reach
 * it through the data-binding base class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

public abstract class WebViewButtonsBinding extends ViewDataBinding {

    public final MaterialButton firstButton;

    public final LinearLayoutCompat buttonRow;

    public final MaterialButton secondButton;

    public final Toolbar toolbar;

    public final WebView webView;

    /**
     * The parameter names differ from the fields: favoritesButton is stored as firstButton, footer
     * as buttonRow, navigationButton as secondButton and progressHeader as toolbar;
     * WebViewButtonsBindingImpl passes the accept and decline buttons as the two buttons.
     */
    public WebViewButtonsBinding(DataBindingComponent bindingComponent, View root, MaterialButton favoritesButton, LinearLayoutCompat footer, MaterialButton navigationButton, Toolbar progressHeader, WebView webView) {
        super(bindingComponent, root, 0);
        this.firstButton = favoritesButton;
        this.buttonRow = footer;
        this.secondButton = navigationButton;
        this.toolbar = progressHeader;
        this.webView = webView;
    }

    public static WebViewButtonsBinding bind(View view) {
        return (WebViewButtonsBinding) ViewDataBinding.bind(null, view, R.layout.activity_terms_of_use);
    }

    public static WebViewButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (WebViewButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_terms_of_use, parent, attachToParent, null);
    }
}
