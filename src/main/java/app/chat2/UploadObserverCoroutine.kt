package app.chat2

import androidx.room.coroutines.createFlow
import app.persistence.MessageDao as MessageDaoImpl
import app.model2.SyncingState
import app.util2.RetryDefaults
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

// Watches the message, attachment and upload tables and hands every change to the collector
internal class UploadObserverCoroutine(private val scope: ChannelScope) {
    suspend fun run() {
        // Any write to these four tables re-runs the query, so an upload progress change refreshes
        // the messages too.
        val source = createFlow(
            scope.messagesDaoWrapper.dao.database,
            false,
            arrayOf(
                "message",
                "message_attachment",
                "attachment",
                "file_upload"
            )
        ) { connection ->
            // the number of stored messages that wait to be sent
            val statement = connection.prepare("SELECT COUNT(*) FROM message WHERE syncingState = ?")
            try {
                statement.bindText(1, SyncingState.SENDING.name)
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        // Order matters: catch sits before retryWhen and so handles upstream errors first, and
        // onStart emits before the first database result.
        source
            .catch { scope.errorHandler.handle(it) }
            .onStart { emit(0) }
            .retryWhen { cause, _ -> cause is IOException }
            .collect {
                // Each change sends what waits, retried on network errors; a failure that still
                // escapes goes to the error handler instead of ending the collection.
                try {
                    RetryDefaults.retryDefault({ scope.reload() })
                } catch (e: Exception) {
                    scope.errorHandler.handle(e)
                }
            }
    }
}
