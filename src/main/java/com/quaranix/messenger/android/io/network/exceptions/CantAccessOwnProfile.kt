package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * The current user can't access their profile.
 */
class CantAccessOwnProfile : IOException()
