package app.chat2

import app.sync2.MessageDaoWrapper
import feature.error.ErrorViewModel
import app.content2.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ChannelScope(
    val channelsRepository: ChatRepository,
    val errorHandler: ErrorViewModel,
    val messagesDaoWrapper: MessageDaoWrapper,
    val dispatcher: CoroutineContext,
) : CoroutineScope {
    /** Starts watching the message, attachment and upload tables (UploadObserverCoroutine) in this scope. */
    fun start() {
        launch { UploadObserverCoroutine(this@ChannelScope).run() }
    }

    // a new supervisor job is created on every access
    override val coroutineContext: CoroutineContext
        get() = dispatcher + SupervisorJob()
}
