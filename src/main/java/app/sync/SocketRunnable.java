/*
 * RxJava Action with two modes chosen by type, both acting on one StompConnectionProvider. Type 0
 * opens an OkHttp WebSocket to the provider's URI with its headers and stores the socket on the
 * provider. Any other type closes that stored socket, if there is one.
 */
package app.sync;

import java.util.Map;
import java.util.Set;

public final class SocketRunnable implements io.reactivex.functions.Action {
    public final int type;
    public final StompConnectionProvider provider;

    public SocketRunnable(StompConnectionProvider StompConnectionProvider, int i) {
        this.type = i;
        this.provider = StompConnectionProvider;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:

                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                StompConnectionProvider stompConnectionProvider = this.provider;
                builder.url(stompConnectionProvider.uri);

                Set<Map.Entry<String, String>> entries = stompConnectionProvider.connectHttpHeaders.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    // Each configured header is copied; header replaces any earlier value with the
                    // same name.
                    builder.header(entry.getKey(), entry.getValue());
                }

                okhttp3.Request request = builder.build();

                // Storing the socket on the provider is what lets the other mode find and close it
                // later.
                stompConnectionProvider.webSocket = stompConnectionProvider.okHttpClient.newWebSocket(request, stompConnectionProvider.listener);
                return;

            default:

                okhttp3.WebSocket webSocket = this.provider.webSocket;
                // If the opening mode never ran, webSocket is null and closing does nothing.
                if (webSocket != null) {
                    // 1000 is the WebSocket normal-closure status, sent here with an empty reason.
                    webSocket.close(1000, "");
                }
                return;
        }
    }

}
