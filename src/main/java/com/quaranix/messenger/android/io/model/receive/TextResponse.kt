/*
 * Holds one optional text value decoded from JSON, which is null when missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextResponse constructor(
    val text: String? = null
) {
    companion object
}
