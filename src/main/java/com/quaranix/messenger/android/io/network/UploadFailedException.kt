/*
 * Marks a failed upload; unlike the cancellation exception, it is not an IOException.
 */
package com.quaranix.messenger.android.io.network

class UploadFailedException : Exception()
