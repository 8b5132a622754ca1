package com.quaranix.messenger.android.io.network.exceptions

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse

/**
 * Keeps the forbidden error response as a property; the message stays null.
 */
class UserBlockedException(
    val response: ForbiddenErrorResponse
) : RuntimeException() {
    /** The response under the name that the onboarding error handling reads. */
    val errorResponse: ForbiddenErrorResponse? get() = response
}
