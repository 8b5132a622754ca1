package playback

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * Shows the "Now Playing" notification (channel media.NOW_PLAYING) for the attached player:
 * [setPlayer] with a player posts it with the current item's title and author, null removes it.
 */
class NowPlayingNotificationManager(
    private val context: Context,
    private val controllerFuture: ListenableFuture<MediaController>,
) {
    var player: Player? = null
        private set

    fun setPlayer(player: Player?) {
        this.player = player
        val notifications = NotificationManagerCompat.from(context)
        if (player == null) {
            notifications.cancel(NOTIFICATION_ID)
            return
        }
        val metadata = player.mediaMetadata
        val builder = NotificationCompat.Builder(context, "media.NOW_PLAYING")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(metadata.title)
            .setContentText(metadata.artist)
            .setOnlyAlertOnce(true)
        // Tapping opens the session's activity once the controller is connected.
        if (controllerFuture.isDone && !controllerFuture.isCancelled) {
            try {
                builder.setContentIntent(controllerFuture.get().sessionActivity)
            } catch (e: ExecutionException) {
                // Controller failed to connect: the notification is posted without a content intent.
            }
        }
        if (notifications.areNotificationsEnabled()) {
            try {
                notifications.notify(NOTIFICATION_ID, builder.build())
            } catch (e: SecurityException) {
                // POST_NOTIFICATIONS not granted: playback goes on without the notification.
            }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 2001
    }
}
