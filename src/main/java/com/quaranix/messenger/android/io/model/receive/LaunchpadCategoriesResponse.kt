/*
 * Deserializes a launchpad category with its links and converts it into the app's
 * LaunchpadCategory model.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.LaunchpadCategory
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LaunchpadCategoriesResponse(
    val id: String,
    var name: String? = null,
    val links: LaunchpadContentResponse? = null,
) : java.io.Serializable {
    fun toLaunchpadCategory() = LaunchpadCategory(
        id,
        name,
        links,
    )
}
