/*
 * Shows an audio attachment inside a chat bubble. Player controls are inflated into the bubble,
 * and assigning fileTransferStatus decides which of the download, download-failed, progress, play
 * and pause controls are visible. For the connected and stopped states, the setter also loads the
 * attachment's file into the MediaPlayer, sets the seek bar's maximum to the clip duration and
 * prints that duration. The setter reads attachment, so attachment must be assigned before the
 * status. Changing alignment rebuilds the bubble background.
 */
package app.chat.ui

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import app.databinding.PlayerControlsBinding
import app.images.AvatarImageLoader
import app.info.Alignment
import app.model2.Contact
import app.model2.Attachment
import app.sync.AttachmentManager
import app.sync.ConnectedState
import app.sync.FailedState
import app.sync.IdleState
import app.sync.SocketState
import app.sync.StoppedState
import app.sync.TransientState
import logging.Logger3
import java.io.FileInputStream

class AudioMessageView(
    context: Context,
    onAvatarClicked: (Contact?) -> Unit,
    onLinkClicked: (String) -> Unit,
    private val fileTransferManager: AttachmentManager,
    imageLoader: AvatarImageLoader,
) : AbstractChatMessageView(context, onAvatarClicked, onLinkClicked, imageLoader) {

    override var alignment: Alignment
        get() = super.alignment
        set(value) {
            super.alignment = value
            // The background is rebuilt on every alignment change. Which of the two values is
            // passed depends only on whether the alignment is LEFT.
            messageBubble.background = createBubbleDrawable(
                this, value, beginningOf, endOf, if (value == Alignment.LEFT) 2131100663 else 2131100466
            )
        }

    /**
     * There is one player per view. It is reset and reloaded each time the status becomes
     * connected or stopped.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * Because attachToParent is true, the controls become children of messageBubble while the view
     * is being constructed.
     */
    var viewBinding: PlayerControlsBinding = PlayerControlsBinding.inflate(
        LayoutInflater.from(context), messageBubble, true
    )

    var playButton: ImageButton = viewBinding.playButton
    var pauseButton: ImageButton = viewBinding.pauseButton
    var downloadButton: ImageButton = viewBinding.downloadButton
    var downloadFailedButton: ImageButton = viewBinding.downloadFailedButton
    var downloadProgress: ProgressBar = viewBinding.downloadProgress
    var messageData: TextView = viewBinding.messageData
    var audioProgress: SeekBar = viewBinding.audioProgress

    /**
     * The status setter reads this to find the file, so it must be set before fileTransferStatus
     * is assigned.
     */
    var attachment: Attachment = Attachment.EMPTY
    /**
     * A property initializer does not run the setter, so the controls keep their layout visibility
     * until the first assignment.
     */
    var fileTransferStatus: SocketState = TransientState.INSTANCE_A
        set(value) {
            // Each branch sets visibility for all five controls it lists. States matched by no
            // branch leave visibility unchanged, but they are still stored.
            when (value) {
                is IdleState -> {
                    downloadButton.visibility = View.GONE
                    downloadFailedButton.visibility = View.GONE
                    downloadProgress.visibility = View.VISIBLE
                    // Progress restarts at 0 whenever the status becomes idle.
                    downloadProgress.progress = 0
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }

                is FailedState -> {
                    downloadButton.visibility = View.GONE
                    downloadFailedButton.visibility = View.GONE
                    downloadProgress.visibility = View.VISIBLE

                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }

                // Both singletons are matched by equality and share the same loading path.
                ConnectedState.INSTANCE, StoppedState.INSTANCE -> {
                    try {
                        // reset returns the player to its idle state, so setDataSource is accepted
                        // again after an earlier load.
                        mediaPlayer.reset()
                        // A local URI takes priority; otherwise the path the manager builds for
                        // the cached copy is used.
                        val file = attachment.localUri ?: fileTransferManager.buildCachePath(attachment)
                        FileInputStream(file).use { inputSteam ->
                            val source = inputSteam.fd
                            // If the descriptor is invalid, nothing is loaded and every control
                            // keeps its previous visibility.
                            if (source.valid()) {
                                mediaPlayer.setDataSource(source)
                                // prepare is synchronous, so the duration is already available on
                                // the next line.
                                mediaPlayer.prepare()
                                mediaPlayer.isLooping = false
                                val duration = mediaPlayer.duration
                                // The seek bar's range uses the same millisecond units as the
                                // duration. For example, a 5000 ms clip gives a maximum of 5000.
                                audioProgress.max = duration
                                messageData.text = ViewUtils.formatDuration(duration.toLong())
                                inputSteam.close()

                                downloadButton.visibility = View.GONE
                                downloadFailedButton.visibility = View.GONE
                                downloadProgress.visibility = View.GONE

                                playButton.visibility = View.VISIBLE
                                pauseButton.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        Logger3.shared.log("File was not found or could not be loaded to the media player")
                        downloadButton.visibility = View.VISIBLE
                        downloadFailedButton.visibility = View.GONE
                        downloadProgress.visibility = View.GONE

                        playButton.visibility = View.GONE
                        pauseButton.visibility = View.GONE
                    }
                }

                TransientState.INSTANCE_A -> {
                    downloadButton.visibility = View.VISIBLE
                    downloadFailedButton.visibility = View.GONE
                    downloadProgress.visibility = View.GONE

                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }

                TransientState.INSTANCE_B -> {
                    downloadButton.visibility = View.GONE
                    downloadFailedButton.visibility = View.VISIBLE
                    downloadProgress.visibility = View.GONE

                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }

                else -> Unit
            }
            // The value is stored after the views are updated, and also for states the when
            // ignores.
            field = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Widths are forced to MATCH_PARENT on attach, so both the view and its bubble span the
        // full row.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        messageBubble.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
