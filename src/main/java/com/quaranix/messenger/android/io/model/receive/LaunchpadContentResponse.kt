/*
 * Response model that kotlinx.serialization decodes into a list of launchpad links; @Keep stops
 * shrinking from stripping it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.serializers.LaunchpadLink
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LaunchpadContentResponse (
    var content: List<LaunchpadLink>
)
