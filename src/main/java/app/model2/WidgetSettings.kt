package app.model2

import kotlinx.serialization.Serializable

/**
 * Base of the settings of one homepage widget. Each widget type has its own settings class;
 * WidgetSettingsSerializer picks it from the "key" element, and an unknown key decodes to
 * UnknownWidgetSettings.
 */
@Serializable(with = WidgetSettingsSerializer::class)
abstract class WidgetSettings : TimelineEntry() {
    abstract val hideMobile: Boolean
    abstract val key: String

    /**
     * The heading shown above the widget; only the widget types that have one override it.
     */
    open val title: String?
        get() = null
}
