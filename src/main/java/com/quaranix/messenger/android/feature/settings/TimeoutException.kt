/*
 * A single shared exception instance with no message. It is matched by identity or type.
 */
package com.quaranix.messenger.android.feature.settings

object TimeoutException : Exception()
