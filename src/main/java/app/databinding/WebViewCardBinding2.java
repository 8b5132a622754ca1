package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


/**
 * Base binding for the web view card layout; views and rebinding live in the implementation.
 */
public abstract class WebViewCardBinding2 extends ViewDataBinding {

    public WebViewCardBinding2(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static WebViewCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the web view card layout and casts the result to this binding type.
        return (WebViewCardBinding2) ViewDataBinding.inflateInternal(inflater, 2131558548, root, attachToRoot, null);
    }

    public static WebViewCardBinding2 bind(View view) {
        return (WebViewCardBinding2) ViewDataBinding.bind(null, view, 2131558548);
    }
}
