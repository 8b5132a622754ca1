package analytics

import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadParams
import app.model2.Attachment

suspend fun fetchAttachmentPage(
    dataSource: AttachmentDataSource,
    params: LoadParams<Int>,
    callback: LoadCallback<Int, Attachment>
) {
    val page = params.key
    try {
        val response = dataSource.api.getAttachments(dataSource.channelId, page)

        // A failed response still reports an empty page and advances the key, so paging can
        // continue past it.
        if (!response.raw().isSuccessful) {
            callback.onResult(emptyList(), page + 1)
            return
        }
        // A missing body or content reports an empty page and advances the key, like a failed
        // response.
        val body = response.body() ?: return callback.onResult(emptyList(), page + 1)
        val content = body.content ?: return callback.onResult(emptyList(), page + 1)
        val attachmentItems = dataSource.resolveAttachments(
            content,
            dataSource.channelId
        )
        callback.onResult(attachmentItems, page + 1)
    } catch (e: Exception) {
        // Exceptions go to the error handler and an empty page is reported.
        dataSource.errorHandler.handleError(e)
        callback.onResult(emptyList(), page + 1)
    }
}
