package app.callbacks

class PageFileAction(val handler: FileOpener, val page: app.model2.Attachment, val kind: Int) :
    (app.model2.Attachment) -> Unit {
    override fun invoke(attachment: app.model2.Attachment) {
        when (this.kind) {
            0 -> {
                // The share branch reads the mime type from the attachment argument, not from
                // page.
                var selectOrClear3 = attachment.selectOrClear3
                if (selectOrClear3 == null) {
                    selectOrClear3 = "*/*"
                }
                val opener = handler
                val activity = opener.activity
                val authority = opener.authority
                val page = page
                val pageUri = page.uri
                // For example, a blank uri such as "" falls back to the cache path built by the
                // attachment manager.
                val cachePath = if (pageUri != null && !pageUri.isBlank()) pageUri else opener.fileTransferManager.buildCachePath(page)
                opener.shareFile(androidx.core.content.FileProvider.getUriForFile(activity, authority, java.io.File(cachePath)), selectOrClear3)
            }
            else -> {
                val opener = handler
                val page = page
                val pageUri = page.uri
                val shareFile2 = if (pageUri != null && !pageUri.isBlank()) pageUri else opener.fileTransferManager.buildCachePath(page)
                val file = java.io.File(shareFile2)
                // This branch takes the mime type from page itself.
                var selectOrClear2 = page.selectOrClear3
                if (selectOrClear2 == null) {
                    selectOrClear2 = "*/*"
                }
                opener.openFile(file, selectOrClear2)
            }
        }
    }
}
