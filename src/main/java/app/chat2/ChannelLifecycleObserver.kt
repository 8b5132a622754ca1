/*
 * Connects the chat screen's channel to its lifecycle. On ON_CREATE it observes the channel from
 * the view model's repository on the view model's scheduler and hands it to the activity as
 * LiveData through ResponseUtils. On ON_DESTROY it disposes subscription if one is set. Typed text
 * reaches draftSubject through draftListener.
 */
package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.toLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.callbacks.ScreenObserver
import app.helpers.ResponseUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ChannelLifecycleObserver(
    val channelActivity: ChannelChatActivity,
    val channelId: String,
    val viewModel: AttachmentViewModel
) : LifecycleObserver {
    /** Built by the chat screen itself, for its own channel and view model. */
    constructor(channelActivity: ChannelChatActivity) :
        this(channelActivity, channelActivity.channelId, channelActivity.viewModel)

    val draftListener = InputCallback(this, 0)

    var subscription: Disposable? = null

    val draftSubject: PublishSubject<String> = PublishSubject.create<String>()

    init {
        channelActivity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanup() {
        subscription?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        val attachmentViewModel = viewModel
        val str = channelId
        // LATEST keeps only the newest channel emission when the consumer falls behind.
        val mObserveChannel =
            attachmentViewModel.channelRepository.observeChannel(str)
                .observeOn(attachmentViewModel.scheduler)
                .toFlowable(BackpressureStrategy.LATEST)
        // The LiveData subscribes to the Flowable only while it has active observers.
        val liveData = mObserveChannel.toLiveData()
        val m2 = ScreenObserver(this, 22)
        ResponseUtils.observeWith(liveData, channelActivity, m2)
    }
}
