/*
 * Single shared instance with no payload, tagged with event type PROCESSING.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
object WebSocketResponseProcessing : WebSocketResponse(WebSocketEventType.PROCESSING)
