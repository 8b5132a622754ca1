package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a web view with a toolbar and a row of two buttons; the constructor parameter
 * names differ from the field names, so the fields follow argument order.
 */
public abstract class WebViewButtonsBinding extends F2.i_2 {

    public final MaterialButton firstButton;

    public final LinearLayoutCompat buttonRow;

    public final MaterialButton secondButton;

    public final Toolbar toolbar;

    public final WebView webView;

    /**
     * The arguments must keep this order: first button, row, second button, toolbar, web view.
     */
    public WebViewButtonsBinding(F2.c_2 bindingComponent, View root, MaterialButton favoritesButton, LinearLayoutCompat footer, MaterialButton navigationButton, Toolbar progressHeader, WebView webView) {
        super(0, root, bindingComponent);
        this.firstButton = favoritesButton;
        this.buttonRow = footer;
        this.secondButton = navigationButton;
        this.toolbar = progressHeader;
        this.webView = webView;
    }

    public static WebViewButtonsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        return (WebViewButtonsBinding) F2.i_2.G(2131558468, view, null);
    }

    public static WebViewButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource must stay the same as in bind(), or the cast fails.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (WebViewButtonsBinding) F2.i_2.L(inflater, 2131558468, parent, attachToParent, null);
    }
}
