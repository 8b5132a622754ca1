/*
 * Reply holding an optional token that stays null when absent from the input.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class JwtResponse(val token: String? = null)
