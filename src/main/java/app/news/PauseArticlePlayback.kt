/*
 * Logs a pause event for article listening and pauses the player if it is playing. When the
 * playback service is null, nothing happens, not even the event.
 */
package app.news

import tracking.AnalyticsPropertiesBuilder

class PauseArticlePlayback(private val repository: NewsDetailViewModel) {
    fun pause() {
        val service = repository.mediaPlaybackServiceStarter.service ?: return
        val analyticsTracker = service.mixpanelManager
        analyticsTracker.sendEvent(
            eventName = "listen_article",
            properties = AnalyticsPropertiesBuilder.fromMap(mapOf("actionType" to "pause"))
        )
        val player = service.player
        if (player.isPlaying()) {
            player.pause()
        }
    }
}
