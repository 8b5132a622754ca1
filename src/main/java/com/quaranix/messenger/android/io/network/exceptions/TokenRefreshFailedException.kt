package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * we throw this exception when we could not refresh the token
 */
object TokenRefreshFailedException : IOException()
