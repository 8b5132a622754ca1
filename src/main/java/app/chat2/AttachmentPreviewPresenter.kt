/*
 * Binds a channel message's image attachment into an ImageViewHolder and follows both its
 * server-side preview status and its file-transfer status. Each bind tears down the previous
 * item's job, status channel, LiveData observers and pending image request before starting new
 * ones, so updates for the old attachment stop reaching a recycled view. Preview statuses come
 * from previewStatusFlow as LiveData. A mode-0 PreviewObserver pushes them into statusChannel, and
 * PreviewLoadListener drains the channel after a 404. The scope's job is cancelled on ON_DESTROY
 * and recreated on ON_CREATE.
 */
package app.chat2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asLiveData
import app.activity.injection.ActionRunner
import app.chat.ChannelMessage
import app.chat.ui.ImageViewHolder
import app.chat.ui.PreviewState
import app.images.AvatarImageLoader
import app.sync.AttachmentManager
import app.sync.CapabilityCache
import app.sync.previewStatusFlow
import app.sync.SocketState
import app.time.TimeRenderer
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import feature.error.ErrorViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import search.BaseResultViewHolder
import ui.list.ListItem
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.CoroutineContext

class AttachmentPreviewPresenter(context: Context, onAvatarClicked: AvatarClickListener,
                                 gifPreviewLoader: DataHolder, val channelId: String,
                                 private val lifecycleOwner: LifecycleOwner, val avatarImageLoader: AvatarImageLoader,
                                 val errorHandler: ErrorViewModel, timeRenderer: TimeRenderer,
                                 channelType: ChannelType, val previewManager: CapabilityCache,
                                 private val fileTransferManager: AttachmentManager, val dispatcher: CoroutineContext):
        BaseResultViewHolder(context, { ActionRunner(onAvatarClicked, gifPreviewLoader, context, avatarImageLoader, 15)(it) as View }, timeRenderer, channelType), LifecycleObserver, CoroutineScope {
    // Replaced on every bind. It is lateinit because no channel exists before the first bind,
    // hence the isInitialized checks.
    lateinit var statusChannel: Channel<PreviewStatus>
    // Parent of coroutines launched on this scope, such as the one in PreviewLoadListener. It is
    // replaced by a fresh SupervisorJob on bind and on ON_CREATE, because a cancelled job cannot
    // start new children.
    private var job: CompletableJob = SupervisorJob()
    // Mode 1 writes the holder's fileTransferStatus. One instance is kept so it can be removed
    // from the previous source on rebind.
    private val statusObserver = PreviewObserver(this, 1)
    private var statusLiveData: LiveData<PreviewStatus>? = null
    private var statusSource: LiveData<SocketState>? = null
    // Any pending Glide request on this target is cleared at the next bind.
    var imageTarget: Target<Drawable>? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Combines the injected dispatcher with the current job, so coroutines started after a rebind
    // belong to the new job.
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        job.cancel()
        if (this::statusChannel.isInitialized) {
            statusChannel.cancel()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() { 
        job = SupervisorJob()
    }

    override fun bind(item: ListItem?) {
        super.bindItem(item as ChannelMessage)
        (boundItem as ChannelMessage?)?.let {
            val attachment = it.attachment
            val holder = (view as ImageViewHolder)
            holder.attachment = attachment
            // Cancelling first stops any coroutine still reading the old statusChannel before that
            // channel is replaced.
            job.cancel()
            job = SupervisorJob()
            statusLiveData?.removeObservers(lifecycleOwner)
            if (this::statusChannel.isInitialized) {
                statusChannel.cancel()
            }
            imageTarget?.let { avatarImageLoader.glide.clear(it) }
            // Capacity Int.MAX_VALUE is Channel.UNLIMITED, so trySend from PreviewObserver is
            // never refused for lack of space.
            statusChannel = Channel(Int.MAX_VALUE)
            // Without a serverId no preview status is observed, and nothing is sent to the new
            // channel.
            attachment.serverId?.let {
                statusLiveData = previewManager.previewStatusFlow(channelId, it).asLiveData().apply {
                    observe(lifecycleOwner, PreviewObserver(this@AttachmentPreviewPresenter, 0))
                }
            }
            holder.previewStatus = PreviewState.PROCESSING
            holder.post(PreviewRunnable(this, attachment))

            // Detaches the shared observer from the previous attachment's transfer status before
            // observing the new one.
            statusSource?.removeObserver(statusObserver)
            statusSource = fileTransferManager.transferStatus(attachment)
            statusSource?.observe(lifecycleOwner, statusObserver)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
