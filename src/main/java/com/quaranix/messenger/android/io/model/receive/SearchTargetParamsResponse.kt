/*
 * Optional identifiers nested in a search target; any absent key decodes as null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchTargetParamsResponse(
    val id: String? = null,
    val appId: String? = null,
    val senderId: String? = null,
    val parentId: String? = null
)
