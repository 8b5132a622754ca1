/*
 * Routes one outcome of channel creation to ContactsViewModel according to what: 0 posts
 * IdleState, 1 posts the created channel, 2 hands a Throwable to the error handler, and any other
 * value records a create_channel analytics event.
 */
package app.messenger.tasks

import app.analytics.AnalyticsPropertiesBuilder
import com.quaranix.messenger.android.io.model.receive.ChannelResponse

internal class ChannelResultHandler(private val arg1: ContactsViewModel, private val what: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(what) {
            0 -> {
                arg1.contactsLiveData.postValue(IdleState)
            }
            1-> {
                // p1 must be a ChannelResponse; the channel is built with the id from
                // userSession.requireUserId().
                val response = p1 as ChannelResponse
                arg1.contactsLiveData.postValue(
                    ChannelCreatedState(response.toChannel(arg1.userSession.requireUserId()))
                )
            }
            2-> {
                arg1.errorHandler.handle(p1 as Throwable)
            }
            else -> {
                arg1.analyticsTracker.track(
                    "create_channel",
                    AnalyticsPropertiesBuilder.build(mapOf("targetType" to "single"))
                )
            }
        }
    }
}
