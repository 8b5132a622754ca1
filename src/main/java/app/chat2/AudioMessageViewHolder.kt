/*
 * Binds a chat message carrying an audio attachment to an AudioMessageView. It shows the file
 * size, tints the controls by alignment, sets the download, retry, play, pause and seek listeners,
 * and follows the attachment's transfer status from AttachmentManager through two observers. The
 * holder registers with its lifecycle owner: ON_CREATE gives it a fresh job, ON_START reapplies
 * the shown status, ON_STOP resets the player, and ON_DESTROY cancels the job and resets the
 * player. Coroutines launched through the holder run under that job. isDownloadActive reads
 * stateLiveData, which each bind replaces.
 */
package app.chat2

import android.content.Context
import android.content.res.ColorStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import search.BaseResultViewHolder
import app.callbacks.LinkClickListener
import app.callbacks.ObserverAdapter
import app.callbacks.ScreenObserver
import app.chat.MessageItem
import app.chat.ui.AudioMessageView
import app.chat.ui.ViewUtils
import app.images.AvatarImageLoader
import app.info.Alignment
import ui.list.ListItem
import app.chat.ChannelMessage
import app.sync.ConnectedState
import app.sync.StoppedState
import app.sync.SocketState as TransferState
import app.sync.AttachmentManager
import app.model2.Attachment
import app.items.MessageItemActions
import app.text.TimeRenderer
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AudioMessageViewHolder(
    val context: Context,
    onAvatarClicked: AvatarClickListener,
    @JvmField val fileTransferManager: AttachmentManager,
    @JvmField val lifecycleOwner: LifecycleOwner,
    onLinkClicked: LinkClickListener,
    loader: AvatarImageLoader,
    timeRenderer: TimeRenderer,
    channelType: ChannelType,
    val dispatcher: CoroutineContext
) : BaseResultViewHolder(
    context,
    MessageItemActions(onAvatarClicked, onLinkClicked, context, fileTransferManager, loader, 5),
    timeRenderer,
    channelType
), LifecycleObserver, CoroutineScope {

    /**
     * Read by AudioProgressUpdater, which skips its final rewind while this is true.
     */
    @JvmField var destroyed = false
    val audioView: AudioMessageView get() = view as AudioMessageView
    /**
     * The status LiveData of the attachment bound last; bind detaches both observers from it
     * before switching to the next one.
     */
    @JvmField var stateLiveData: androidx.lifecycle.LiveData<TransferState>? = null
    val uiScope = CoroutineScope(
        Dispatchers.Main.plus(SupervisorJob())
    )

    /**
     * Built from the current job on each read, so launches after initialize swaps the job run
     * under the new one and clear cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher.plus(job)

    var job: CompletableJob = SupervisorJob()

    init {
        // Registering in the constructor means the owner's ON_CREATE, replayed to an observer
        // added later, still reaches initialize.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @JvmField val stateObserver = ScreenObserver(this, 24)

    private val progressObserver = ScreenObserver(this, 25)

    /**
     * Anything but Attachment.EMPTY, null included, starts the attachment task on the main thread
     * within this holder's job.
     */
    fun bindAudio(serverFile: Attachment?) {
        if (serverFile != Attachment.EMPTY) {
            // The explicit Main dispatcher takes the place of dispatcher for this launch only.
            @Suppress("UNCHECKED_CAST")
            launch(Dispatchers.Main, block = ObserveMessageLambda(this@AudioMessageViewHolder, serverFile, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Downloads the attachment into the cache; the observed transfer state shows the rest. */
    fun loadAttachment(attachment: Attachment) {
        fileTransferManager.download(attachment)
    }

    /**
     * Takes a color resource id, resolved through the context for the text and progress tints and
     * passed as-is to ViewUtils.
     */
    fun tintIcons(androidTintColor: Int) {
        val item = view as AudioMessageView
        item.messageData.setTextColor(context.getColor(androidTintColor))
        ViewUtils.tintDrawable(item.audioProgress.thumb, androidTintColor, context)
        ViewUtils.tintDrawable(item.downloadProgress.indeterminateDrawable, androidTintColor, context)
        // Backgrounds can be null, so each is tinted only when present.
        item.downloadProgress.background?.let {
            ViewUtils.tintDrawable(it, androidTintColor, context)
        }
        item.downloadFailedButton.background?.let {
            ViewUtils.tintDrawable(it, androidTintColor, context)
        }
        item.audioProgress.setProgressTintList(ColorStateList.valueOf(context.getColor(androidTintColor)))
        ViewUtils.tintButton(item.playButton, androidTintColor, context)
        ViewUtils.tintButton(item.pauseButton, androidTintColor, context)
        ViewUtils.tintButton(item.downloadButton, androidTintColor, context)
        ViewUtils.tintButton(item.downloadFailedButton, androidTintColor, context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        // Cancelling the supervisor job cancels every coroutine launched through this scope; a
        // cancelled job accepts no new children, which is why initialize replaces it.
        job.cancel()
        val item = view as AudioMessageView
        item.mediaPlayer.stop()
        item.mediaPlayer.reset()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        // A fresh job, so coroutines launched after the owner is created again are not cancelled
        // at once.
        job = SupervisorJob()
    }

    /**
     * Stop plus reset returns the player to its idle state, so playback must be prepared again
     * after the owner stops: [reload] does that when it starts again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        val item = view as AudioMessageView
        item.mediaPlayer.stop()
        item.mediaPlayer.reset()
    }

    /** The shown transfer state set again loads a downloaded file into the player that [stop] reset. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun reload() {
        val item = view as AudioMessageView
        item.fileTransferStatus = item.fileTransferStatus
    }

    override fun bind(item: ListItem?) {
        val channelMessage = item as ChannelMessage?
        super.bindItem(channelMessage)
        val item = view as AudioMessageView
        // The holder is reused across rows, so the player is reset before the new message's
        // attachment is set.
        item.mediaPlayer.reset()
        channelMessage?.attachment?.let { item.attachment = it }
        val boundMessage = boundItem as ChannelMessage?
        if (boundMessage != null) {
            val attachment = boundMessage.attachment
            item.attachment = attachment
            val uploadLiveData = stateLiveData
            val stateObserver = stateObserver
            // Detaching from the previous status LiveData first keeps a reused holder from
            // reacting to the attachment it showed before.
            uploadLiveData?.removeObserver(stateObserver)
            uploadLiveData?.removeObserver(progressObserver)
            val observeUpload = fileTransferManager.transferStatus(attachment)
            val lifecycleOwner = lifecycleOwner
            observeUpload.observe(lifecycleOwner, stateObserver)
            // Stored so the next bind can detach these observers and isDownloadActive can read the
            // state.
            stateLiveData = observeUpload
            observeUpload.observe(lifecycleOwner, progressObserver)
            val mediaLength = attachment.length
            val formattedSize: String?
            if (mediaLength != null) {
                // Zero or negative lengths show as "0"; a null length clears the text below.
                if (mediaLength <= 0L) {
                    formattedSize = "0"
                } else {
                    val kBUnits = listOf("B", "kB", "MB", "GB", "TB")
                    val size = mediaLength.toDouble()
                    // The unit index is the whole part of log base 1024: for 1536 bytes it is 1,
                    // and 1536 / 1024 formats as "1.5 kB"; 500 bytes gives index 0 and "500 B".
                    val floor = (Math.log10(size) / Math.log10(1024.0)).toInt()
                    formattedSize =
                        DecimalFormat("#,##0.#").format(
                            size / Math.pow(
                                1024.0,
                                floor.toDouble()
                            )
                        ) + " " + kBUnits[floor]
                }
            } else {
                formattedSize = null
            }
            item.messageData.setText(formattedSize)

            // Left-aligned messages get the accent tint; all others get white, and the progress
            // tint -1 is the color int for opaque white.
            if (boundMessage.alignment == Alignment.LEFT) {
                tintIcons(R.color.colorAccent)
            } else {
                tintIcons(R.color.white)
                item.audioProgress.setProgressTintList(ColorStateList.valueOf(-1))
            }
            // Listeners are set on every bind so they carry the current message rather than one
            // the reused view showed earlier.
            item.downloadButton.setOnClickListener(ChatClickListener(this, boundMessage, 0))
            item.downloadFailedButton.setOnClickListener(ChatClickListener(this, boundMessage, 1))
            item.playButton.setOnClickListener(AudioPlayClickListener(this, 0))
            item.pauseButton.setOnClickListener(AudioPlayClickListener(this, 1))
        }
        item.audioProgress.setOnSeekBarChangeListener(AudioSeekListener(this))
    }

    companion object {
        // True while the observed transfer state is one of the two tracked states
        @JvmStatic
        fun isDownloadActive(holder: AudioMessageViewHolder): Boolean {
            val state = holder.stateLiveData?.value
            return state == ConnectedState.INSTANCE || state == StoppedState.INSTANCE
        }
    }
}
