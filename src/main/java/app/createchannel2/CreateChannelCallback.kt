/*
 * Routes the results of channel creation into a CreateChannelViewModel, choosing the branch from
 * the kind fixed at construction. All state and dependencies are read from the view model, so one
 * view model can back several instances, one per outcome. The value must have the type its kind
 * expects.
 */
package app.createchannel2

import app.analytics.AnalyticsPropertiesBuilder
import app.sync.ChannelMessageLoader
import com.quaranix.messenger.android.io.model.receive.ChannelResponse

/**
 * Callbacks of the channel creation: 0 resets the result, 1 publishes the created channel,
 * 2 forwards an error, any other kind starts the message sync and tracks the event.
 */
class CreateChannelCallback(
    private val viewModel: CreateChannelViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // postValue may be called off the main thread; if several posts arrive before
                // delivery, observers see only the last one.
                viewModel.resultLiveData.postValue(CreateResult.Idle)
            }
            1 -> {
                // A null or non-ChannelResponse value makes this cast throw instead of posting a
                // result.
                val response = value as ChannelResponse
                viewModel.resultLiveData.postValue(
                    Done(
                        channel = response.toChannel(viewModel.sharedPrefsStorage.userId)
                    )
                )
            }
            2 -> {
                // Only a Throwable is accepted here; any other value fails the cast.
                viewModel.errorHandler.handleError(value as Throwable)
            }
            else -> {
                val response = value as ChannelResponse
                // The loader gets the view model's SupervisorJob, the same job that onCleared
                // cancels.
                ChannelMessageLoader(
                    messageDao = viewModel.messagesSyncerFactory.messageDao,
                    api = viewModel.messagesSyncerFactory.api,
                    dispatcher = viewModel.messagesSyncerFactory.dispatcher,
                    channelId = response.toChannel(viewModel.sharedPrefsStorage.userId).id
                ).subscribe(viewModel.job)
                // Sent after the sync is started, with the target type always "group".
                viewModel.mixpanelManager.sendEvent(
                    eventName = "create_channel",
                    properties = AnalyticsPropertiesBuilder.fromMap(
                        mapOf("targetType" to "group")
                    )
                )
            }
        }
    }
}
