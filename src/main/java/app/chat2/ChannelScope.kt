package app.chat2

import app.sync2.MessageDaoWrapper
import feature.error.ErrorViewModel
import app.content2.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model2.AttachmentFileUpload
import com.quaranix.messenger.android.io.model.UploadState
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

    /**
     * Sends the stored messages that wait in SENDING state once every upload of theirs is done;
     * the server's answer replaces each stored copy (see ChatRepository.sendMessageWithUploads).
     */
    suspend fun reload() {
        for (group in messagesDaoWrapper.loadMessageGroups()) {
            if (group.uploads.all { (it as AttachmentFileUpload).fileUpload.uploadState == UploadState.UPLOADED }) {
                channelsRepository.sendMessageWithUploads(group)
            }
        }
    }

    // one supervisor job is created for the lifetime of this scope
    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob()
}
