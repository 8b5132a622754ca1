/*
 * Binder that carries a settable WebSocketService reference.
 */
package app.sync;

import android.os.Binder;

import com.quaranix.messenger.android.io.network.WebSocketService;

public final class ServiceBinder extends Binder {
    public WebSocketService service;
}
