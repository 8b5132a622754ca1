/*
 * Unchecked exception that can be built with or without a message.
 */
package com.quaranix.messenger.android.io.network.exceptions

class BadRequestException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
