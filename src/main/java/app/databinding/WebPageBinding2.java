package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for the web page layout, with a web view inside a nested scroll view. It observes one
 * field.
 */
public abstract class WebPageBinding2 extends F2.i_2 {

    public final NestedScrollView scrollView;

    public final WebView webView;

    public WebPageBinding2(F2.c_2 dataBindingComponent, View view, NestedScrollView nestedScrollView, WebView webView) {
        super(1, view, dataBindingComponent);
        this.scrollView = nestedScrollView;
        this.webView = webView;
    }

    /**
     * The view must come from the web page layout, or the cast fails.
     */
    public static WebPageBinding2 bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (WebPageBinding2) F2.i_2.G(2131558543, view, null);
    }

    /**
     * Inflates the web page layout. When attachToParent is true, viewGroup must be non-null.
     */
    public static WebPageBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (WebPageBinding2) F2.i_2.L(layoutInflater, 2131558543, viewGroup, attachToParent, null);
    }
}
