package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Base for a layout with a WebView and a generic progress view.
 */
public abstract class WebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final View progress;

    public WebBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull WebView webView, @NonNull View progress) {
        // No observed fields are tracked by this binding.
        super(dataBindingComponent, root_, 0);
        this.webView = webView;
        this.progress = progress;
    }

    @NonNull
    public static WebBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The mapper picks the implementation from this layout ID; a root from another layout
        // throws on the cast.
        return (WebBinding) ViewDataBinding.bind(null, view, R.layout.activity_web_login);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Keep this layout ID equal to the one used in bind.
        return (WebBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_web_login, viewGroup, z, null);
    }

    /** Inflates the layout on its own, for an activity that makes the root its content view. */
    public static WebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
