/*
 * Unchecked exception whose message is the given header value, which may be null.
 */
package com.quaranix.messenger.android.io.network.exceptions

class UnauthorizedException(headerValue: String?) : RuntimeException(headerValue)
