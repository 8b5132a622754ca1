package app.chat2

import app.persistence.DatabaseQuery
import app.persistence.UnreadCountDao
import kotlinx.coroutines.CoroutineScope

/**
 * Marks every message in channelId as read in the unread-count database.
 */
class MarkAllReadJob(
    private val viewModel: AttachmentViewModel,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val database = (viewModel.unreadCountDao.dao as UnreadCountDao).database
        Eh.l.v(
            DatabaseQuery(channelId, 15),
            database,
            false,
            true
        )
    }
}
