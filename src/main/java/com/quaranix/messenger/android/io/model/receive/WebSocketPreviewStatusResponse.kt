/*
 * Websocket message that decodes a preview status under content; it is a plain class, not a data
 * class.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class WebSocketPreviewStatusResponse(
    val content: PreviewStatusContent
) : WebSocketBaseResponse()
