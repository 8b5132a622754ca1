package app.ui.widget;

import android.net.Uri;
import android.webkit.WebMessage;
import android.webkit.WebView;

import app.databinding.WebViewBinding;
import app.executors.AppBarScaffold;

import com.quaranix.messenger.android.io.model.receive.InitPluginResponse;

import coroutineintrinsics.Intrinsics;
import coroutinelambdas.SuspendLambda;
import kotlin.coroutines.Continuation;

import http.ApiResponse;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import runtime.Results;
import runtime.Unit;

import text.StringConcat;

import webcompat.UriDefaults;

public final class PostWebMessageAction extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final WidgetBinder this$0;
    public final ApiResponse $it;
    public final String $origin;

    public PostWebMessageAction(WidgetBinder $host, ApiResponse apiResponse, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $host;
        this.$it = apiResponse;
        this.$origin = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PostWebMessageAction(this.this$0, this.$it, this.$origin, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope p1, Continuation continuation) {
        PostWebMessageAction action = (PostWebMessageAction) create(p1, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.getCOROUTINE_SUSPENDED();
        Results.throwOnFailure(obj);
        InitPluginResponse response = (InitPluginResponse) this.$it.body;
        String message = StringConcat.concat("{\n  \"token\": \"", response != null ? response.getToken() : null, "\",\n  \"origin\": \"", this.$origin, "\"\n}");
        // static read of the host class before posting
        int flags = WidgetBinder.stateFlags;
        if (AppBarScaffold.isEnabled("POST_WEB_MESSAGE")) {
            WebView webView = ((WebViewBinding) this.this$0.binding).webView;
            Uri empty = Uri.EMPTY;
            // an empty target origin is replaced by the default origin
            Uri uri = UriDefaults.EMPTY.equals(empty) ? UriDefaults.DEFAULT : empty;
            webView.postWebMessage(new WebMessage(message, null), uri);
        }
        return Unit.INSTANCE;
    }
}
