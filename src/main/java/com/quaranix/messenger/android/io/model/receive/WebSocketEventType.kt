/*
 * Enumerates event kinds, each with a string wire value; NULL is an ordinary constant, not null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Suppress("unused")
@Keep
public enum class WebSocketEventType(public val value: String) {
    CREATED("CREATED"),
    DELETED("DELETED"),
    UPDATED("UPDATED"),
    PROCESSING("PROCESSING"),
    FAILED("FAILED"),
    REPORTED("REPORTED"),
    NULL("NULL");

    /**
     * associateBy keeps the last duplicate; here every value is distinct.
     */
    public companion object {
        // Event types keyed by their wire value
        private val Map: Map<String, WebSocketEventType> =
            values().associateBy(WebSocketEventType::value)
    }
}
