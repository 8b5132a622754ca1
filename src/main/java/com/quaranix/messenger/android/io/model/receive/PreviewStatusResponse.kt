/*
 * Holds one PreviewStatus like PreviewStatusContent, but as a plain class, so instances compare by
 * reference.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
class PreviewStatusResponse(
    val status: PreviewStatus
)
