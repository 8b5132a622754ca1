/*
 * Six upload states; declaration order fixes each constant's ordinal and comparison order.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class UploadState {
    WAITING,
    QUEUED,
    COPIED,
    UPLOADING,
    UPLOADED,
    ERROR
}
