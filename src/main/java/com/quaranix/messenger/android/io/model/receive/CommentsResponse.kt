/*
 * Holds only a total comment count, kept from code shrinking by @Keep.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
data class CommentsResponse(
    val totalElements: Int
)
