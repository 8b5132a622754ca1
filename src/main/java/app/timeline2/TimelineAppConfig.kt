package app.timeline2

import app.chat.AppPreferences

/**
 * What the timeline screen may do: create items (the screen's "createTimelineItemPermission"
 * argument) and refresh itself, on a timer or through live updates (the user's settings).
 */
class TimelineAppConfig(private val createEnabled: Boolean, private val preferences: AppPreferences) {
    val settings = Settings()

    fun isCreateEnabled(): Boolean = createEnabled

    fun isLiveUpdateEnabled(): Boolean = preferences.preferences.getBoolean("timeline_live_update", false).get()

    inner class Settings {
        fun isAutoRefreshEnabled(): Boolean = preferences.preferences.getBoolean("timeline_auto_refresh", true).get()
    }
}
