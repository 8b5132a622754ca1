package app.chat2

import app.persistence.MessageDaoImpl
import app.persistence.MessageDaoQuery
import app.repository.DeleteMessageCall
import com.quaranix.messenger.android.R
import kotlinx.coroutines.CoroutineScope

class DeleteMessageJob(
    private val viewModel: AttachmentViewModel,
    private val messageId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModelOwner = viewModel
        val chatRepository = viewModelOwner.chatRepository

        val session = viewModelOwner.preferences.currentUserId()
        val apiResponse = chatRepository.apiCall(
            DeleteMessageCall(chatRepository, session, messageId, null)
        ) as Mh.S_2?
        if (apiResponse == null || !apiResponse.a.s0) {
            viewModelOwner.toastMessage.i(R.string.generic_error)
        } else {
            val mainDatabase =
                (chatRepository.messageDaoWrapper.dao as MessageDaoImpl).database
            // The local message is changed only after the server reports success.
            Eh.l.t(mainDatabase, false, true, MessageDaoQuery(messageId, 23))
        }
    }
}
