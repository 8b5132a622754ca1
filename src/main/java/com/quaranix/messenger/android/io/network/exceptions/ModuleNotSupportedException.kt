/*
 * An IOException subtype carrying no message, cause or extra data.
 */
package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

class ModuleNotSupportedException() : IOException()
