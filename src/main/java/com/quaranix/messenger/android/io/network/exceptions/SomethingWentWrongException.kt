/*
 * Unchecked exception that carries no message, cause or extra data.
 */
package com.quaranix.messenger.android.io.network.exceptions

class SomethingWentWrongException : RuntimeException()
