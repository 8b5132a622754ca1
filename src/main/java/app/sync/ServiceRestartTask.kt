/*
 * Restarts the socket service: disconnect, wait 250 ms, then reconnect.
 */
package app.sync

import com.quaranix.messenger.android.io.network.WebSocketService
import kotlinx.coroutines.delay

suspend fun runServiceRestart(service: WebSocketService) {
    service.disconnect2()
    delay(250L)
    service.connect()
}
