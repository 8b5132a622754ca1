/*
 * Wraps one PreviewStatus in a serializable data class, so two instances are equal when their
 * statuses match.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PreviewStatusContent(
    val status: PreviewStatus
)
