package app.ui.widget;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebMessage;
import android.webkit.WebView;

import app.databinding.WebViewBinding;

import com.quaranix.messenger.android.io.model.receive.InitPluginResponse;

import retrofit2.Response;

/** Posts the plugin's init token to the plugin widget's web view, for the given origin (on the main thread). */
public final class PostWebMessageAction {
    public final WidgetHostFragment this$0;
    public final Response<InitPluginResponse> $it;
    public final String $origin;

    public PostWebMessageAction(WidgetHostFragment $host, Response<InitPluginResponse> apiResponse, String str) {
        this.this$0 = $host;
        this.$it = apiResponse;
        this.$origin = str;
    }

    public final void run() {
        InitPluginResponse response = this.$it.body();
        String message = "{\n  \"token\": \"" + (response != null ? response.getToken() : null) + "\",\n  \"origin\": \"" + this.$origin + "\"\n}";
        if (Build.VERSION.SDK_INT >= 23) {
            WebView webView = ((WebViewBinding) this.this$0.getBinding()).webView;
            // an empty target origin is replaced by the wildcard origin
            webView.postWebMessage(new WebMessage(message, null), Uri.parse("*"));
        }
    }
}
