/*
 * Serializable holder for an optional message text, null when the input omits it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SharedDataResponse(
    val message: String? = null,
) {
    companion object
}
