package app.chat2

import app.db.MessageDaoImpl
import app.lifecycle2.ContactMatcher
import app.handlers.UploadErrorHandler
import app.persistence.FlowQueries
import app.content2.MappedFlow
import app.repository.QueryCallable
import app.retry.RetryCondition
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

// Watches the message, attachment and upload tables and hands every change to the collector
internal class UploadObserverCoroutine(private val scope: ChannelScope) {
    suspend fun run() {
        // Any write to these four tables re-runs the query, so an upload progress change refreshes
        // the messages too.
        val source = FlowQueries.createFlow(
            (scope.messagesDaoWrapper.dao as MessageDaoImpl).database,
            arrayOf(
                "message",
                "message_attachment",
                "attachment",
                "file_upload"
            ),
            QueryCallable(27)
        )
        // Order matters: catch sits before retryWhen and so handles upstream errors first, and
        // onStart emits before the first database result.
        MappedFlow(source, 4)
            .catch(UploadErrorHandler(scope, null, 2))
            .onStart(PreviewImage(2, null))
            .retryWhen(RetryCondition(4, null, 1))
            .collect(ContactMatcher(scope, 17))
    }
}
