/*
 * Serializable headline widget settings: required text and size, plus overridden hideMobile and
 * key with defaults.
 */
package app.model2

import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize
import kotlinx.serialization.Serializable

@Serializable
data class HeadlineWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val text: String,
    val size: HeadlineTextSize
): WidgetSettings()
