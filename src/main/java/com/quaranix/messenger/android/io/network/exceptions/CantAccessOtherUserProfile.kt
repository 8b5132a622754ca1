package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * the user is not able to access another user's profile.
 */
class CantAccessOtherUserProfile : IOException()
