/*
 * Settings for one widget variant, serializable with every property defaulted so missing fields
 * decode to defaults; its SerialName is the type name used when serialized polymorphically.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LatestWikiArticlesWidgetSettings")
data class LatestWikiArticlesWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val appId: String? = null,
    val senderId: String? = null,
    override val title: String? = null,
    val articleCount: Int? = null
) : WidgetSettings()
