/*
 * Runs one of four actions chosen by the integer kind, casting the two captured values and the
 * invoked argument to the types that branch expects. Kinds 9 to 11 act on a WebSocketService's
 * channel repository: storing a converted unread count, saving a channel that is newer, or
 * deleting a channel along with, for groups, its messages. Kind 12 fills a binding's compose view
 * with the feed entries for the fragment. Every handled kind returns Unit, and any other kind
 * throws IllegalArgumentException.
 */
package app.teaser

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import app.databinding.SwipeEmptyStateBinding as FeedContainerBinding
import app.model2.Channel as ChannelEntity
import feed.FeedEntries
import app.homepage.HomepageFragment as FeedFragment
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Callback whose behaviour is selected by [kind]; [owner] and [extra] are the captured values.
 */
class ActionDispatcher(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?
) : (Any?) -> Any? {

    /**
     * The argument's type depends on kind: Boolean for 9, Long for 10, the channel entity for 11,
     * and a nullable list for 12; a value of another type fails its cast with a
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            9 -> {
                val service = owner as WebSocketService
                val response = extra as WebSocketChannelStatusUpdatedContentResponse
                val shouldStore = value as Boolean
                // A false flag skips the conversion entirely, so the converter runs only when
                // something is stored.
                if (shouldStore) {
                    val repository = service.channelRepository
                    val unreadMessageCount = service.channelStatusUpdatedResponseConverter.convert(response)
                    repository.saveUnreadMessageCount(unreadMessageCount)
                }
                return Unit
            }
            10 -> {
                val channel = owner as ChannelResponse
                val service = extra as WebSocketService
                val initialId = value as Long
                // Saves only when the response is strictly newer: updatedId 7 against 5 saves,
                // while 5 against 5 is skipped.
                if (channel.updatedId > initialId) {
                    service.channelRepository.saveChannels(listOf(channel))
                }
                return Unit
            }
            11 -> {
                val service = owner as WebSocketService
                val channelId = extra as String
                val channelInfo = value as ChannelEntity
                service.channelRepository.deleteChannel(channelId)
                // The channel row is deleted for every type, but stored messages are cleared only
                // for GROUP channels.
                if (channelInfo.type == ChannelType.GROUP) {
                    service.messageDaoWrapper.deleteChannelMessages(channelId)
                }
                return Unit
            }
            12 -> {
                val binding = owner as FeedContainerBinding
                val fragment = extra as FeedFragment
                val entries = value as List<*>?
                val composeView = binding.composeView
                // Ties disposal of the composition to destruction of the view tree's lifecycle, so
                // the content outlives neither the view nor the fragment's view.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                composeView.setContent {
                    FeedEntries(entries, fragment)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind")
        }
    }
}
