/*
 * Shares an item with a list of recipients and reports its progress as a cold Flow. Each
 * collection first emits a loading Progress, then makes one shareItem call through the
 * repository's API. That call ends in a second emission, either ValueResult(true) or a
 * ProcessingException value. Failures are emitted as values and never thrown to the collector.
 */
package app.content2

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import analytics.BaseResult as Progress
import analytics.ProcessingException
import analytics.ValueResult
import timber.log.Timber

class ShareItemFlow(
    private val messageText: String,
    private val sharerId: String,
    private val senderId: String,
    private val recipients: ArrayList<String>,
    private val homepageRepository: HomepageRepository,
    private val pageId: String
) {

    fun share(): Flow<Any> = flow {
        // This is emitted before the request is built, so collectors can show loading even if the
        // call fails at once.
        emit(Progress<Any?>(loading = true, value = null))
        val shareRequestItemMessage = ShareRequestItemMessage(message = messageText)
        // senderId is sent as itemId, and pageId is later passed as itemType.
        val shareItemRequest = ShareItemRequest(
            authorId = sharerId,
            itemId = senderId,
            recipientIds = recipients,
            data = shareRequestItemMessage
        )
        val result: Any = try {
            val response =
                homepageRepository.coyoApiInterface.shareItem(itemType = pageId, shareItemRequest)
            if (response.isSuccessful) {
                ValueResult(true)
            } else {
                // A non-success status carries no detail, and it produces the same empty
                // ProcessingException as a thrown error.
                ProcessingException("", null)
            }
        } catch (e: Exception) {
            // Network or serialization errors are reported the same as a non-success status, and
            // logged.
            e.log()
            ProcessingException("", null)
        }
        emit(result)
    }
}

/**
 * A private Timber helper that is used only for the share failure above.
 */
private fun Throwable.log() = Timber.e(this)
