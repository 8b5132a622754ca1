/*
 * Delivers the shared content held by ShareReceiverViewModel to the channel the user taps, then
 * opens that channel and finishes the activity's task. Shared text takes an Rx path: the channel
 * is loaded on dbScheduler and handed to SharedTextCallback. That subscription is kept in
 * disposables, which ShareActivityCallbacks (registered at construction) clears when the activity
 * stops. Without text, a coroutine waits for every upload, links each pending upload to the
 * channel and then navigates.
 */
package app.share

import app.messaging.AttachmentDaoWrapper
import app.channels.ChannelClickListener
import app.data.ChannelDaoWrapper
import feature.error.ErrorViewModel as ErrorHandler
import app.messaging.SharedTextCallback
import app.model2.AttachmentUpload as ChannelAttachment
import app.model2.ChannelItem
import app.deeplink.ActivityNavigator as Navigator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ShareChannelClickHandler(
    private val navigator: Navigator,
    private val channelDaoWrapper: ChannelDaoWrapper,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    private val shareReceiverViewModel: ShareReceiverViewModel,
    private val dbScheduler: io.reactivex.Scheduler,
    private val errorHandler: ErrorHandler,
    private val apiDispatcher: CoroutineContext,
    val activity: androidx.fragment.app.FragmentActivity
) : ChannelClickListener, CoroutineScope {
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        activity.application.registerActivityLifecycleCallbacks(ShareActivityCallbacks(this))
    }

    override fun onChannelClick(channelItem: ChannelItem) {
        // This runs before the text check, so the shared URIs are turned into uploads and cleared
        // on both paths.
        val uploads = shareReceiverViewModel.uploadSharedFiles()
        val text = shareReceiverViewModel.sharedText
        // Shared text goes through the loaded channel; otherwise the uploads are linked once all have finished
        if (!text.isNullOrEmpty()) {
            // Failures of the channel lookup go to errorHandler, and because the observer is
            // itself a Disposable it can be added to disposables.
            val observer = io.reactivex.internal.observers.ConsumerSingleObserver(SharedTextCallback(1, this, text, channelItem), errorHandler::handle)
            channelDaoWrapper.getChannel(channelItem.id).subscribeOn(dbScheduler).subscribe(observer)
            disposables.add(observer)
            return
        }
        launch {
            uploads.awaitAll()
            // The keys are the upload ids, in the order the uploads were registered, and the map
            // is cleared only after all of them are attached.
            for (uploadId in shareReceiverViewModel.pendingUploads.keys) {
                attachmentDaoWrapper.attachToChannel(ChannelAttachment(uploadId, null, channelItem.id))
            }
            shareReceiverViewModel.pendingUploads.clear()
            navigator.openChannel(channelItem.channel.channel, true)
            activity.finishAffinity()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = apiDispatcher + Job()

    /**
     * Shared text goes into the stored [channel] as its draft, so its chat opens with the text in
     * the composer; the chat opens as on the file path.
     */
    fun shareText(channel: app.model2.Channel, text: String) {
        val draftDao = app.persistence.ItemDao(channelDaoWrapper.chatDao.db)
        val draft = app.model2.ChannelDraft(channel.id, text)
        // A result of -1 from insertAndGetId is taken to mean the draft row already exists, so the
        // stored draft is updated instead.
        if (draftDao.insertAndGetId(draft) == -1L) draftDao.update(draft)
        navigator.openChannel(channel, true)
        activity.finishAffinity()
    }
}
