package app.share

import app.messaging.AttachmentDaoWrapper
import app.channels.ChannelClickListener
import app.data.ChannelDaoWrapper
import app.errors.ErrorHandler
import app.messaging.SharedTextCallback
import app.model.ChannelAttachment
import app.model2.ChannelItem
import app.navigation.Navigator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import md.T_2

class ShareChannelClickHandler(
    private val navigator: Navigator,
    private val channelDaoWrapper: ChannelDaoWrapper,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    private val shareReceiverViewModel: ShareReceiverViewModel,
    private val dbScheduler: Xc.o_2,
    private val errorHandler: ErrorHandler,
    private val apiDispatcher: CoroutineContext,
    val activity: j.h_2
) : ChannelClickListener, CoroutineScope {
    val disposables = ad.a_2(0)

    init {
        activity.application.registerActivityLifecycleCallbacks(ShareActivityCallbacks(this))
    }

    override fun onChannelClick(channelItem: ChannelItem) {
        // Uploads start before the text check, so files begin uploading on both paths.
        val uploads = shareReceiverViewModel.uploadSharedFiles()
        val text = shareReceiverViewModel.sharedText
        // Shared text goes through the loaded channel; otherwise the uploads are linked once all have finished
        if (!text.isNullOrEmpty()) {
            val observer = hd.h_2(SharedTextCallback(1, this, text, channelItem), errorHandler::handle)
            // The channel is loaded on dbScheduler; SharedTextCallback gets the text and item, and
            // errors go to errorHandler.
            T_2(channelDaoWrapper.getChannel(channelItem.id), 1).h(dbScheduler).a(observer)
            // The subscription is kept so it can be dropped when the activity stops.
            r9.a_2.y(disposables, observer)
            return
        }
        launch {
            // Attachment waits for every upload to finish; if any failed, awaitAll throws and
            // nothing is attached.
            uploads.awaitAll()
            for (uploadId in shareReceiverViewModel.pendingUploads.keys) {
                attachmentDaoWrapper.attachToChannel(ChannelAttachment(uploadId, null, channelItem.id))
            }
            shareReceiverViewModel.pendingUploads.clear()
            navigator.navigate(channelItem.channel.toRoute(), true)
            activity.finishAffinity()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = apiDispatcher + Job()
}
