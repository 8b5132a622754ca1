package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * throw exception when the user has to mandatorily change their password before they can log in
 */
class HasToChangePasswordException : IOException()
