package com.quaranix.messenger.android.io.network.exceptions

/**
 * A 404 answer of the server (ResponseErrors.toException); the message is the error body.
 */
class NotFoundException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
