/*
 * Loads the first page (key 0) of a channel's attachments and passes it to the paging initial
 * callback with previous key 0 and next key 1. Each path calls onResult once, and every failure
 * reports an empty list.
 */
package analytics

import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import app.model2.Attachment

suspend fun fetchFirstAttachmentPage(
    dataSource: AttachmentDataSource,
    callback: LoadInitialCallback<Int, Attachment>
) {
    try {
        val response = dataSource.api.getAttachments(dataSource.channelId, 0)

        if (!response.raw().isSuccessful) {
            callback.onResult(emptyList(), 0, 1)
            return
        }

        // A missing body or content reports the first page as empty, with next key 1.
        val body = response.body() ?: return callback.onResult(emptyList(), 0, 1)
        val content = body.content ?: return callback.onResult(emptyList(), 0, 1)
        val attachmentItems = dataSource.resolveAttachments(
            content,
            dataSource.channelId
        )
        callback.onResult(attachmentItems, 0, 1)
    } catch (e: Exception) {
        // The exception goes to the error handler before the empty page is reported.
        dataSource.errorHandler.handleError(e)
        callback.onResult(emptyList(), 0, 1)
    }
}
