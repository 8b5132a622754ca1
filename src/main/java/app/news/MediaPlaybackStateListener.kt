package app.news

import androidx.media3.common.Player
import app.logging.Logger3
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService

/**
 * Listens for playback state changes of the audio player and updates the notification accordingly.
 *
 * Idle and buffering states are only logged. When the player becomes ready, the notification
 * is attached to the player. When playback has ended, the player is moved back to the start
 * of the current item and stopped. Any other state detaches the notification.
 *
 * @param service The [MediaPlaybackService] that holds the player and its notification manager.
 */
class MediaPlaybackStateListener(private val service: MediaPlaybackService) :
    Player.Listener {
    /**
     * The numbers follow the player's state constants: 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            1 -> {
                Logger3.log("Audio player is idle")
            }
            2 -> {
                Logger3.log("Audio is buffering")
            }
            // ready
            3 -> {
                // Attaching the player here makes the notification appear only once playback can
                // start.
                service.notificationManager.setPlayer(service.player)
            }
            // ended
            4 -> {
                // The ended state is ignored when no media item is loaded.
                if (service.player.currentMediaItem != null) {
                    // Seeks to position 0 of the current item before stopping, so the next play
                    // restarts that item.
                    service.player.seekTo(service.player.currentMediaItemIndex, 0)
                    service.player.stop()
                }
            }
            else -> {
                service.notificationManager.setPlayer(null)
            }
        }
    }
}
