/*
 * Exception subtype carrying only a message, which may be null.
 */
package com.quaranix.messenger.android.io.persistence

class DbException(message: String?) : Exception(message)
