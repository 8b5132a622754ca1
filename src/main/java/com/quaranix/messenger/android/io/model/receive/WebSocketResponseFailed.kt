/*
 * Single shared instance with no payload, tagged with event type FAILED.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
object WebSocketResponseFailed : WebSocketResponse(WebSocketEventType.FAILED)
