/*
 * Keeps a binding to WebSocketService that is made only while AppPreferences reports a logged-in
 * user. The service object is stored once Android reports the connection. Both bind and unbind
 * check the bound flag first, so calling either one twice does nothing extra.
 * unbindWebSocketService simply forwards to unbind.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import app.chat.AppPreferences
import app.sync.ServiceBinder

import com.quaranix.messenger.android.io.network.WebSocketService

class WebSocketServiceConnection(
    val context: Context,
    val sharedPrefsStorage: AppPreferences
) : ServiceConnection {
    var webSocketService: WebSocketService? = null
    var bound = false

    /** Binds the websocket service (created on demand) while a user is logged in; a bound connection stays as it is. */
    fun bindWebSocketService() {
        if (bound || !sharedPrefsStorage.isLoggedIn()) return
        // bound becomes true only when bindService succeeds, so a later call can retry a failed
        // bind.
        bound = context.bindService(Intent(context, WebSocketService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbindWebSocketService() = unbind()

    fun unbind() {
        if (!bound) return
        try {
            context.unbindService(this)
        } catch (t: Throwable) {
            timber.log.Timber.e(t)
        } finally {
            // The finally block resets the state even when unbindService throws, so a later bind
            // starts fresh.
            bound = false
            webSocketService = null
        }
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // Any binder that is not a ServiceBinder makes this cast throw a ClassCastException.
        val binder = service as ServiceBinder
        webSocketService = binder.service
    }

    override fun onServiceDisconnected(arg0: ComponentName?) {
        webSocketService = null
    }
}
