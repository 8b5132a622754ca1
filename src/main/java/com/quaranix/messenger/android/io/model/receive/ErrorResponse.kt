/*
 * Deserialized error body where every field is optional; absent strings become empty, timestamp
 * zero and errorStatus null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ErrorResponse (
    val errorStatus: ErrorStatus? = null,
    val requestUri: String? = "",
    val timestamp: Long? = 0,
    val message: String? = "",
    val httpStatusReasonPhrase: String? = ""
)
