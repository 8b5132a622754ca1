package com.quaranix.messenger.android.io.network

import java.io.IOException

/**
 * An exception that is thrown if a HTTP response indicates an unsuccessful request.
 */
object UnsuccessfulRequestException : IOException()
