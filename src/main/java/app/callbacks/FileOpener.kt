/*
 * Opens, shares and tracks downloads of attachments, handing files to other apps through a
 * FileProvider URI. downloadAndObserve maps the attachment manager's state for an attachment into
 * LiveData via LambdaDispatcher2. openFile starts a viewer and falls back to the chooser from
 * shareFile when no app can handle the type. Any other failure goes to the error handler.
 */
package app.callbacks

import androidx.lifecycle.map
import app.callbacks.DownloadResult as CommentItem
import com.quaranix.messenger.android.R

class FileOpener(
    val activity: android.content.Context,
    val errorHandler: feature.error.ErrorViewModel,
    val fileTransferManager: app.sync.AttachmentManager,
    val mimeTypeGuesser: app.sync.MimeTypes
) {
    /**
     * Must match a FileProvider authority declared for this package, or getUriForFile throws.
     */
    val authority = activity.getApplicationContext().getPackageName() + ".fileprovider"

    fun downloadAndObserve(attachment: app.model2.Attachment, callback: (app.model2.Attachment) -> Unit): androidx.lifecycle.MutableLiveData<CommentItem> {
        var liveData: androidx.lifecycle.MutableLiveData<CommentItem>
        // The empty attachment is never passed to the attachment manager; its LiveData starts as
        // NOT_DOWNLOADED and nothing here changes it.
        if (attachment == app.model2.Attachment.EMPTY) {
            liveData = androidx.lifecycle.MutableLiveData()
            liveData.setValue(CommentItem.NOT_DOWNLOADED)
        } else {
            @Suppress("UNCHECKED_CAST")
            liveData = fileTransferManager.observeAttachmentState(attachment).map(
                LambdaDispatcher2(
                    1,
                    callback,
                    attachment
                )
            ) as androidx.lifecycle.MutableLiveData<CommentItem>
        }
        return liveData
    }

    fun shareFile(uri: android.net.Uri, mimeType: kotlin.String) {
        val intent = android.content.Intent()
        intent.setAction("android.intent.action.SEND")
        intent.setType(mimeType)
        intent.putExtra("android.intent.extra.STREAM", uri)
        intent.addFlags(268435457)
        // The chooser lets the user pick the target app each time, titled with the translated
        // share string.
        val intent2 = android.content.Intent.createChooser(intent, activity.getString(R.string.share))
        intent2.addFlags(268435456)
        activity.startActivity(intent2)
    }

    /** Opens the downloaded copy of the attachment in the cache with a viewer app. */
    fun openAttachment(attachment: app.model2.Attachment) {
        openFile(java.io.File(fileTransferManager.buildCachePath(attachment)), attachment.originalMimeType ?: "*/*")
    }

    fun openFile(file: java.io.File, mimeType: kotlin.String) {
        val activity = activity
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, which the outer catch reports.
            val uriForFile = androidx.core.content.FileProvider.getUriForFile(activity, authority, file)
            val intent = android.content.Intent("android.intent.action.VIEW", uriForFile)
            intent.setType(mimeType)
            // setDataAndType sets both values together, because setType alone clears the data URI
            // set by the constructor.
            intent.setDataAndType(uriForFile, mimeType)
            intent.addFlags(1342177281)
            try {
                activity.startActivity(intent)
            } catch (ignored: android.content.ActivityNotFoundException) {
                // No app can view this type, so offer sharing instead
                shareFile(uriForFile, mimeType)
            }
        } catch (e: java.lang.Exception) {
            // Errors are reported, not rethrown, so callers get no signal beyond the error
            // handler.
            errorHandler.handleError(e)
        }
    }
}
