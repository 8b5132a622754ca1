/*
 * Unchecked exception with no message; both constructors call the no-argument super constructor.
 */
package com.quaranix.messenger.android.io.network.exceptions

class PollClosedException : RuntimeException {
    constructor() : super()
    constructor(code: Int) : super()
}
