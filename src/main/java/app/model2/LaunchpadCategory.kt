/*
 * Serializable launchpad category with an optional name and content. EMPTY is a placeholder with
 * no content.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse

import java.io.Serializable

data class LaunchpadCategory(
    val id: String,
    val name: String?,
    val content: LaunchpadContentResponse?,
) : Serializable {
    companion object {
        @JvmField val EMPTY = LaunchpadCategory("", "", null)
    }
}
