package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * For some reason, the user is not able to access the communities.
 */
class CantAccessCommunitiesException : IOException()
