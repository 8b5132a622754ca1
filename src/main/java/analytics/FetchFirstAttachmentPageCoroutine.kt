package analytics

import pagination.LoadCallback

suspend fun fetchFirstAttachmentPage(
    dataSource: AttachmentDataSource,
    callback: LoadCallback
) {
    try {
        val response = dataSource.api.getAttachments(dataSource.channelId, 0)

        if (!response.raw.isSuccessful) {
            // On failure the first page is reported as empty, with next key 1.
            callback.onInitialPageLoaded(0, 1, emptyList())
            return
        }

        // A missing body or content returns without calling the callback.
        val body = response.body ?: return
        val content = body.content ?: return
        val attachmentItems = dataSource.resolveAttachments(
            content,
            dataSource.channelId
        )
        callback.onInitialPageLoaded(0, 1, attachmentItems)
    } catch (e: Exception) {
        dataSource.errorHandler.handleError(e)
    }
}
