/*
 * Plain exception with an optional message, empty by default, and a cause.
 */
package com.quaranix.messenger.android.io.network

class ZippedContactSyncNotAvailableException(
    message: String = "",
    cause: Throwable? = null
) : Exception(
    message,
    cause
)
