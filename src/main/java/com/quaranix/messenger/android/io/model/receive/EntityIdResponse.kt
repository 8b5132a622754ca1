/*
 * Deserialized id and type name; both lack defaults, so decoding fails if either key is missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EntityIdResponse(
	val id: String,
	val typeName: String)
