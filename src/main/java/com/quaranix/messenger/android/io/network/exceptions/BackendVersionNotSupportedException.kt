package com.quaranix.messenger.android.io.network.exceptions

/**
 * we throw this exception when the backend does not match the requirement of the currently installed client
 */
object BackendVersionNotSupportedException : RuntimeException()
