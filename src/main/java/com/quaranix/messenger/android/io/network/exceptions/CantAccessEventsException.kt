package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * the user is not able to access the events.
 */
class CantAccessEventsException : IOException()
