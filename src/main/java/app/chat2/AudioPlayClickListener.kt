/*
 * Toggles audio playback for a message row. Mode 0 starts or resumes the holder's media player and
 * launches a progress updater in the holder's scope; any other mode pauses it. The holder's
 * destroyed flag marks a paused player, so the next play resumes instead of reconfiguring.
 */
package app.chat2

import android.view.View
import kotlinx.coroutines.launch

class AudioPlayClickListener(
    private val player: AudioMessageViewHolder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            val audioView = player.audioView
            if (player.destroyed) {
                audioView.mediaPlayer.start()
                player.launch { AudioProgressUpdater(player)() }
                player.destroyed = false
                return
            }

            // The first play turns looping off and sizes the progress bar to the track's duration.
            // Any failure here resets the player.
            try {
                audioView.mediaPlayer.isLooping = false
                audioView.audioProgress.max = audioView.mediaPlayer.duration
                audioView.mediaPlayer.start()
            } catch (e: Exception) {
                audioView.mediaPlayer.reset()
            }
            player.destroyed = false
            player.launch { AudioProgressUpdater(player)() }
        } else {
            player.destroyed = true
            player.audioView.mediaPlayer.pause()
            // The update is posted to the view's thread after the pause.
            player.audioView.post(PlaybackUpdater(player, 0))
        }
    }
}
