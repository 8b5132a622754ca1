package app.sync;

import java.util.Map;
import java.util.Set;

/**
 * Runnable for the STOMP socket: type 0 connects, any other type closes the socket.
 */
public final class SocketRunnable implements dd.a_2 {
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

                F.k builder = new F.k(12);
                StompConnectionProvider stompConnectionProvider = this.provider;
                builder.C0(stompConnectionProvider.uri);

                Set<Map.Entry> entries = stompConnectionProvider.connectHttpHeaders.entrySet();
                for (Map.Entry entry : entries) {
                    // Every configured connect header is copied into the request.
                    builder.k((String) entry.getKey(), (String) entry.getValue());
                }

                Uf.F_2 request = new Uf.F_2(builder);

                // The socket is stored so the close branch can reach it later.
                stompConnectionProvider.webSocket = stompConnectionProvider.okHttpClient.c(request, stompConnectionProvider.listener);
                return;

            default:

                lg.e_2 webSocket = this.provider.webSocket;
                if (webSocket != null) {
                    // Close code 1000 is the normal WebSocket closure; nothing happens if no
                    // connection was made.
                    webSocket.b(1000, "");
                }
                return;
        }
    }

}
