package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Dataclass for tokens authenticating user sessions.
 *
 * @property access_token authorization key for requests
 * @property refresh_token key to refresh the access token
 * @property token_type [String] describing the token type
 * @property expires_in [Long] of the time until [access_token] expires
 * @property scope [String] describing the scopes of the tokens
 * @property tenant [String] describing the tenant of the access token
 * @property external [Boolean] describing account mode
 * @property moderator_mode [Boolean] describing moderator mode
 * @property jti [String] describing an identifier
 */
@Keep
@Serializable
data class TokenResponse(
    val access_token: String,
    val refresh_token: String,
    val token_type: String,
    val expires_in: Long,
    val scope: String,
    val tenant: String,
    val external: Boolean? = null,
    val moderator_mode: Boolean? = null,
    val jti: String? = null,
)
