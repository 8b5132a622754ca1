/*
 * Runs DatabaseQuery of kind 15 for the channel id in a writable Room transaction, on the database
 * behind the user status DAO.
 */
package app.chat2

import androidx.room.util.performSuspending
import app.persistence.DatabaseQuery
import kotlinx.coroutines.CoroutineScope

class MarkAllReadJob(
    private val viewModel: AttachmentViewModel,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val database = viewModel.channelDaoWrapper.userStatusDao.database
        performSuspending(
            database,
            false,
            true,
            DatabaseQuery(channelId, 15)
        )
    }
}
