package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for the web view card layout; views and rebinding live in the implementation.
 */
public abstract class WebViewCardBinding2 extends F2.i_2 {

    public WebViewCardBinding2(int i, View view, Object obj) {
        super(i, view, obj);
    }

    public static WebViewCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflates the web view card layout and casts the result to this binding type.
        return (WebViewCardBinding2) F2.i_2.L(inflater, 2131558548, root, attachToRoot, null);
    }

    public static WebViewCardBinding2 bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (WebViewCardBinding2) F2.i_2.G(2131558548, view, null);
    }
}
