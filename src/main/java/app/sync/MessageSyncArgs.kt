package app.sync

import app.sync2.MessageDaoWrapper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

/**
 * Shared dependencies handed to each per-channel message sync.
 */
class MessageSyncArgs(
    val messageDaoWrapper: MessageDaoWrapper,
    val coyoApiInterface: CoyoApiInterface,
    val dispatcher: CoroutineContext
) {
    /** The message store and the API under the names the channel creation reads. */
    val messageDao: MessageDaoWrapper get() = messageDaoWrapper
    val api: CoyoApiInterface get() = coyoApiInterface
}
