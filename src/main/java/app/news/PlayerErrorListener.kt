/*
 * On any player error, logs the cause and sets the service view model's toggle state to false,
 * false; this is skipped when viewModel is null.
 */
package app.news

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import logging.Logger

class PlayerErrorListener(
    private val service: MediaPlaybackService,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Logger.log("Error Playing Audio:  " + error.cause)
        service.viewModel?.setToggleState(false, false)
    }
}
