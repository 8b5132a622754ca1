package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * we throw this exception when the backend requires this version of the app
 * to be more up to date
 */
class AppUpdateForcedException : IOException()
