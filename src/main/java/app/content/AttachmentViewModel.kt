package app.content

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.CacheListener
import app.messaging.AttachmentDaoWrapper
import app.deeplink.TranslatedViewModel
import app.lifecycle2.FileHelper
import app.lifecycle2.FormViewModel
import app.lifecycle2.UuidGenerator
import app.lifecycle2.createFormViewModel
import app.messenger.serializers.CommentTagItem
import app.model2.FileUpload
import app.session2.DialogAction
import app.sync.UploadManager as FileUploader
import com.quaranix.messenger.android.R
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base for screens that collect file attachments; uploads live in memory for display and are
 * mirrored to the attachment store on the scope's dispatcher, from where each picked file uploads at once.
 */
abstract class AttachmentViewModel(
    private val uniqizer: UuidGenerator,
    private val fileUploader: FileUploader,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    private val dbDispatcher: CoroutineContext,
    private val translationsRepository: CacheListener,
    private val fileHelper: FileHelper,
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    /**
     * A supervisor job keeps one failed insert or delete from cancelling the other attachment
     * coroutines.
     */
    private var job: CompletableJob = SupervisorJob()

    /**
     * Cancels pending attachment work and installs a fresh job, so the scope can be reused after
     * cancellation.
     */
    open fun resetScope() {
        job.cancel()
        job = SupervisorJob()
    }

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    /**
     * Starts as an empty list; the same list is changed in place and then re-posted to notify
     * observers.
     */
    val attachments = MutableLiveData<ArrayList<FileUpload>>(arrayListOf())

    val attachmentItems = attachments.map {
        it
    }

    val fileSizeExceeded = MutableLiveData<Boolean>()

    private fun addAttachmentFromFile(uri: Uri) {
        launch {
            val item = FileUpload(
                id = uniqizer.generateUuid(),
                localUri = uri.toString(),
                filename = uri.toString().substringAfterLast('/'),
                created = System.currentTimeMillis()
            )
            // If the value is null, add is skipped but null is still set and the insert still
            // runs.
            withContext(Dispatchers.Main) {
                val list = attachments.value
                list?.add(item)
                attachments.value = list
            }
            // The in-memory list is updated before the database insert, so the item shows before
            // it is stored; once stored, it uploads.
            attachmentDaoWrapper.insert(item)
            fileUploader.startUpload(item)
        }
    }

    fun addAttachment(uri: Uri) {
        val fileSize = fileHelper.getFileSize(uri)
        // Limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB); a file of exactly that size
        // is still accepted.
        if (fileSize > 1024 * 1024 * 1024) {
            fileSizeExceeded.setValue(true)
        } else {
            addAttachmentFromFile(uri)
        }
    }


    /**
     * Same size check and insert as addAttachment, but localUri and filename are taken from the
     * java.net.URI text.
     */
    fun addAttachmentFromUri(uri: URI) {
        // convert to uri

        val fileUri = Uri.parse(uri.toString())
        val fileSize = fileHelper.getFileSize(fileUri)
        if (fileSize > 1024 * 1024 * 1024) {
            fileSizeExceeded.setValue(true)
        } else {
            launch {
                val item = FileUpload(
                    id = uniqizer.generateUuid(),
                    localUri = uri.toString(),
                    filename = uri.toString().substringAfterLast('/'),
                    created = System.currentTimeMillis()
                )
                withContext(Dispatchers.Main) {
                    val list = attachments.value
                    list?.add(item)
                    attachments.value = list
                }
                attachmentDaoWrapper.insert(item)
                fileUploader.startUpload(item)
            }
        }
    }

    /**
     * Keeps only in-memory attachments that also appear in the database, in in-memory order, using
     * the last database row per id. Rows missing serverUid, filename or contentType are dropped,
     * so unfinished uploads are left out.
     */
    fun getAttachmentsToDisplay(attachmentsFromDatabase: List<FileUpload>): List<CommentTagItem> {
        return if (attachments.value?.isNotEmpty() == true) {
            val currentAttachments = attachments.value!!.filter { currentAttachment ->
                attachmentsFromDatabase.any { databaseAttachment ->
                    databaseAttachment.id == currentAttachment.id
                }
            }.map { currentAttachment ->
                // get the last occurrence of the same attachment
                attachmentsFromDatabase.lastOrNull { a ->
                    a.id == currentAttachment.id
                }
            }.filter { a ->
                // remove the ones without serverUid or filename yet
                a?.serverUid != null && a.filename != null  && a.contentType != null
            }.map { it!! }

            currentAttachments.map { a ->
                CommentTagItem(
                    serverUid = a.serverUid!!,
                    contentType = a.contentType!!,
                    filename = a.filename!!
                )
            }
        } else emptyList()
    }

    /** Empties the pending attachments once a comment with them is sent. */
    fun clearAttachments() {
        attachments.postValue(arrayListOf())
    }

    /** The server uids of the finished uploads among [uploads], as the send jobs name this. */
    fun toAttachments(uploads: List<FileUpload>) = getAttachmentsToDisplay(uploads)

    fun uploadedAttachments(uploads: List<FileUpload>) = getAttachmentsToDisplay(uploads)

    /**
     * Removal uses FileUpload equality, so the item must match an entry in the list for it to
     * disappear from the display.
     */
    fun removeAttachment(item: FileUpload) {
        launch {
            withContext(Dispatchers.Main) {
                val list = attachments.value
                list?.remove(item)
                attachments.value = list
            }
            attachmentDaoWrapper.delete(item)
        }
    }

    /**
     * The fourth action uses string id 0, which resolves to no string resource.
     */
    companion object {
        @JvmStatic
        fun buildAttachmentMenu(viewModel: AttachmentViewModel): FormViewModel = createFormViewModel(
            viewModel.translationsRepository,
            DialogAction(R.string.FilePickerPickFileButton),
            DialogAction(R.string.FilePickerPickImageButton),
            DialogAction(R.string.FilePickerPickCameraPhoto),
            DialogAction(0),
        )
    }

}
