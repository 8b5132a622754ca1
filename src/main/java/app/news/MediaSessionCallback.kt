/*
 * Connects the media session to the playback service. Incoming media items get their URI from
 * their media id, and once a controller connects, the service's custom command buttons become the
 * session's layout.
 */
package app.news

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class MediaSessionCallback(
    private val service: MediaPlaybackService,
) : MediaSession.Callback {
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> {
        // Each item is rebuilt with its mediaId as its URI, so the playable address must be in
        // mediaId; the result is returned as an already completed future.
        val updatedMediaItems =
            mediaItems.map { mediaItem ->
                mediaItem.buildUpon().setUri(mediaItem.mediaId).build()
            }
        return Futures.immediateFuture(updatedMediaItems.toMutableList())
    }

    override fun onPostConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ) {
        val commandButtons = service.customCommands
        // With an empty list, setCustomLayout isn't called, so the session's current layout stays
        // as it is.
        if (commandButtons.isNotEmpty()) {
            service.mediaSession.setCustomLayout(commandButtons)
        }
    }
}
