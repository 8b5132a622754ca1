/*
 * Serializable app record: id, created, modified and key must be present in input, and the other
 * properties default to null when absent.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import kotlinx.serialization.Serializable

@Serializable
data class AppTimelineData(
    val id: String,
    val created: Long,
    val modified: Long,
    val key: String,
    val name: String? = null,
    val displayName: String? = null,
    val senderId: String? = null,
    val slug: String? = null,
    val settings: AppSettingsResponse? = null,
)
