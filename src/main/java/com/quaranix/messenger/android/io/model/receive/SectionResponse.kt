/*
 * Decoded section with a sortOrder and a field list; all five properties must be present.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SectionResponse(
    val id: String,
    val name: String,
    val sortOrder: Int,
    val modifiable: Boolean,
    val fields: List<FieldResponse>
)
