/*
 * Deletes a chat message first remotely, then locally. The user id and the message id go to
 * DeleteChatMessageContinuation. Only a successful response leads to DbQueryRunner running for the
 * message id in a writable Room transaction.
 */
package app.chat2

import androidx.room.util.performSuspending
import app.content2.DeleteChatMessageContinuation
import app.search.DbQueryRunner
import com.quaranix.messenger.android.R
import kotlinx.coroutines.CoroutineScope

class DeleteMessageJob(
    private val viewModel: AttachmentViewModel,
    private val messageId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModelOwner = viewModel
        val chatRepository = viewModelOwner.channelsRepository

        val session = viewModelOwner.sharedPrefsStorage.getUserId()
        // runCatching turns any thrown error into null, so an exception and an unsuccessful
        // response both post generic_error and leave the local data untouched.
        val apiResponse = runCatching {
            DeleteChatMessageContinuation(chatRepository, session, messageId)()
        }.getOrNull()
        if (apiResponse == null || !apiResponse.isSuccessful) {
            viewModelOwner.errorHandler.errorMessages.postValue(R.string.generic_error)
        } else {
            val mainDatabase = viewModelOwner.messageDaoWrapper.dao.__db
            performSuspending(mainDatabase, false, true, DbQueryRunner(messageId, 23))
        }
    }
}
