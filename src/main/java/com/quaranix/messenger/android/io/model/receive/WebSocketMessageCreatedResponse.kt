/*
 * Wraps a created message; absent content decodes as null rather than failing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public class WebSocketMessageCreatedResponse(
    public var content: MessageResponse? = null
) : WebSocketBaseResponse()
