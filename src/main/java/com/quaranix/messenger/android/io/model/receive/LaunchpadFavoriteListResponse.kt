/*
 * Decoded page of launchpad links with its element count and a last flag; all fields are required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.serializers.LaunchpadLink
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LaunchpadFavoriteListResponse (
    val content: List<LaunchpadLink>,
    val numberOfElements: Long,
    val last: Boolean
)
