/*
 * Marks a cancelled upload as an IOException.
 */
package com.quaranix.messenger.android.io.network

import java.io.IOException

class UploadCancelledException : IOException()
