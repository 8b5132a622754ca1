/*
 * Pairs event response states with key strings; ALL and PENDING share one key, so a key alone
 * cannot tell them apart.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class EventStatus(val eventKey: String) {
    ALL(""),
    ATTENDING("Accept"),
    PENDING(""),
    NOT_ATTENDING("Decline"),
    MAYBE_ATTENDING("Maybe")
}
