/*
 * Follows playback of the holder's media player as a suspending task. It polls the position every
 * 100 ms and posts the seek bar progress and remaining time to the view's thread. Once playback
 * has stopped or reached the duration, it rewinds. PlaybackUpdater tasks are posted at the start,
 * when a position read is interrupted, and at the end.
 */
package app.chat2

import app.chat.ui.AudioMessageView
import app.chat.ui.ViewUtils
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class AudioProgressUpdater(val audioHolder: AudioMessageViewHolder) {

    suspend operator fun invoke() {
        val audioView = audioHolder.view as AudioMessageView
        val intRef = Ref.IntRef()
        intRef.element = audioView.mediaPlayer.currentPosition
        val durationMs = audioView.mediaPlayer.duration
        audioView.post(PlaybackUpdater(audioHolder, 1))
        // Example: a duration of 5000 and a position of 5000 skip polling and go straight to
        // finish.
        if (!audioView.mediaPlayer.isPlaying || intRef.element >= durationMs) {
            finish(audioView)
        } else {
            delay(100L)
            while (true) {
                try {
                    intRef.element = audioView.mediaPlayer.currentPosition
                } catch (e: InterruptedException) {
                    audioView.mediaPlayer.reset()
                    audioView.post(PlaybackUpdater(audioHolder, 2))
                }
                // Copied into a val because the posted block runs later, after the loop may have
                // read a newer position.
                val position = intRef.element
                // The position on the seek bar, and the time that remains beside it.
                audioView.post {
                    audioView.audioProgress.progress = position
                    audioView.messageData.text = ViewUtils.formatDuration((durationMs - position).toLong())
                }
                if (!audioView.mediaPlayer.isPlaying || intRef.element >= durationMs) break
                delay(100L)
            }
            finish(audioView)
        }
    }

    // Rewinds the player once playback has ended, unless the holder is flagged as destroyed
    private suspend fun finish(audioView: AudioMessageView) {
        if (audioHolder.destroyed) {
            return
        }
        delay(50L)
        audioView.post(PlaybackUpdater(audioHolder, 3))
        audioView.mediaPlayer.seekTo(0)
    }
}
