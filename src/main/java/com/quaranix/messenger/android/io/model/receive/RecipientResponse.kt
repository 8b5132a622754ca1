/*
 * Empty open serializable base for recipient payloads; it declares no fields of its own.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
open class RecipientResponse
