package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * Thrown if we are already on the target screen.
 */
class AlreadyOnRequestedScreenException : IOException()
