package com.quaranix.messenger.android.io.network.exceptions

/**
 * Is thrown when the requested user was deleted
 */
class UserDeletedException : RuntimeException()
