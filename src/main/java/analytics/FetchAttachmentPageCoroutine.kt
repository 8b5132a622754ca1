package analytics

import app.a11y.collection.AccessibilityCollectionInfo
import pagination.LoadCallback

suspend fun fetchAttachmentPage(
    dataSource: AttachmentDataSource,
    params: AccessibilityCollectionInfo,
    callback: LoadCallback
) {
    val page = params.info
    try {
        val response = dataSource.api.getAttachments(dataSource.channelId, page)

        // A failed response still reports an empty page and advances the key, so paging can
        // continue past it.
        if (!response.raw.isSuccessful) {
            callback.onPageLoaded(emptyList(), page + 1)
            return
        }
        // A missing body or content returns without calling the callback, so this page is never
        // delivered.
        val body = response.body ?: return
        val content = body.content ?: return
        val attachmentItems = dataSource.resolveAttachments(
            content,
            dataSource.channelId
        )
        callback.onPageLoaded(attachmentItems, page + 1)
    } catch (e: Exception) {
        // Exceptions go to the error handler and the callback is not called.
        dataSource.errorHandler.handleError(e)
    }
}
