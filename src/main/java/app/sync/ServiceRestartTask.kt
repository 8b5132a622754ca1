package app.sync

import com.quaranix.messenger.android.io.network.WebSocketService
import kotlinx.coroutines.delay

suspend fun runServiceRestart(service: WebSocketService) {
    val event = WebSocketService.INITIAL_STATE
    // delay is cancellable, so cancelling during the 250 ms pause skips connect.
    service.disconnect2()
    delay(250L)
    val delayEvent = WebSocketService.INITIAL_STATE
    service.connect()
}
