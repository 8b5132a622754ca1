/*
 * Deserialized CSRF data: the token value plus a parameter name and a header name.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CsrfResponse(
    val token: String,
    val parameterName: String,
    val headerName: String
)
