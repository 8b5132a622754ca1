package app.messaging

import android.net.Uri
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.chat2.MessageWithUploads
import app.lifecycle2.UuidGenerator
import app.model2.Attachment
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.FileUpload
import app.persistence.AttachmentDao
import app.persistence.AttachmentQuery
import app.persistence.DaoOperation as UploadQueryFunction
import app.persistence.FileDao
import app.persistence.FileUploadDao
import app.persistence.MessageAttachmentDao
import app.persistence.UploadQueryFunction as UploadDaoQuery
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import java.io.File

/**
 * Runs the upload and attachment DAO work on the database scheduler and passes errors to the error handler.
 */
public class AttachmentDaoWrapper(
  database: CoyoDatabase,
  val dbScheduler: Scheduler,
  val errorHandler: ErrorViewModel,
  uniquizer: UuidGenerator
) {
  val messageDao: AttachmentDao = database.attachmentDao()

  /** The attachment_upload rows that tie a file upload to its channel and attachment. */
  val attachmentUploadDao: FileDao = database.fileDao()

  val attachmentDao: FileUploadDao = database.fileUploadDao()
  val uploadStateDao: FileUploadDao = database.fileUploadDao()
  val attachmentMetaDao: MessageAttachmentDao = database.timelineItemDao()

  public fun submitUpload(upload: AttachmentFileUpload) {
    // The task runs through dbScheduler; failures reach the error handler via callback index 0.
    Single.fromCallable {
      // The file row is upserted before the attachment row that references it.
      attachmentDao.upsert(upload.fileUpload)
      attachmentUploadDao.upsert(upload.attachmentUpload)
    }
      .subscribeOn(this.dbScheduler)
      .subscribe({ }, { ErrorCallback(this, 0)(it) })
  }

  public fun enqueueUpload(upload: FileUpload) {
    // Errors from enqueuing are labelled with callback index 2.
    Completable.fromAction { attachmentDao.upsert(upload) }
      .subscribeOn(this.dbScheduler)
      .subscribe({ }, { ErrorCallback(this, 2)(it) })
  }

  public fun cancelUpload(uploadId: String) {
    // Cancel failures are labelled with callback index 1.
    Completable.fromAction { deleteUpload(uploadId) }
      .subscribeOn(this.dbScheduler)
      .subscribe({ }, { ErrorCallback(this, 1)(it) })
  }

  public fun observeAttachmentUploads(attachmentId: String): Observable<FileUpload> {
    val uploadDao = this.uploadStateDao
    val db = uploadDao.__db
    val tableNames = arrayOf("file_upload", "attachment_upload")
    // The query is tied to both upload tables, and null results are dropped rather than emitted.
    val uploads = createFlow(
      db,
      false,
      tableNames,
      { UploadQueryFunction(13, attachmentId, uploadDao).invoke(it) as List<FileUpload>? }
    )
      .filterNotNull()
      .asObservable(db.queryExecutor.asCoroutineDispatcher())
    val fallback = FileUpload.EMPTY
    return uploads.map { it.firstOrNull() ?: fallback }
      .subscribeOn(this.dbScheduler)
  }

  public suspend fun loadUploads(): List<FileUpload> {
    val uploadDao = this.uploadStateDao
    return performSuspending(uploadDao.__db, true, false, UploadDaoQuery(uploadDao, 1))
  }

  /**
   * A null actualSize clears size instead of keeping the old value.
   */
  public fun withFileDetails(
    fileUpload: FileUpload,
    actualSize: Long?,
    fileName: String,
    contentType: String
  ): FileUpload =
    this.uploadStateDao.upsert(
      fileUpload.copy(
        filename = fileName,
        contentType = contentType,
        length = actualSize
      )
    )

  /**
   * The passed upload is left as is; the stored copy is the one returned.
   */
  public fun updateUploadState(upload: FileUpload, uploadState: UploadState): FileUpload {
    val updated = upload.copy(
      uploadState = uploadState
    )
    this.uploadStateDao.update(updated)
    return updated
  }

  /** Stores a new attachment of a form (post, comment) so that its upload can start. */
  public fun insert(upload: FileUpload) {
    this.attachmentDao.insertAndGetId(upload)
  }

  public fun delete(upload: FileUpload) {
    this.attachmentDao.delete(upload)
  }

  /** The finished uploads, as the post and comment forms send them. */
  public suspend fun loadAll(): List<FileUpload> = loadUploads()

  public suspend fun getUploads(): List<FileUpload> = loadUploads()

  public suspend fun loadAttachments(): List<FileUpload> = loadUploads()

  /** Stores the file and attachment rows of a chat upload on the caller's thread. */
  public fun insertUpload(upload: AttachmentFileUpload) {
    this.attachmentDao.upsert(upload.fileUpload)
    this.attachmentUploadDao.upsert(upload.attachmentUpload)
  }

  public fun insertAttachment(upload: AttachmentFileUpload): Unit = insertUpload(upload)

  /** Stores the upload rows of a recorded voice message ([filePath]) in [channelId]. */
  public fun storeVoiceMessage(uploadId: String, channelId: String, uri: Uri, filePath: String) {
    insertUpload(
      AttachmentFileUpload(
        AttachmentUpload(uploadId, null, channelId),
        FileUpload(uploadId, uri.toString(), File(filePath).name, null, System.currentTimeMillis())
      )
    )
  }

  /** Ties an upload to the channel it is shared into. */
  public fun attachToChannel(upload: AttachmentUpload): AttachmentUpload =
    this.attachmentUploadDao.upsert(upload)

  /** Deletes the file row of an upload; its attachment_upload row goes with it (ON DELETE CASCADE). */
  public fun deleteUpload(uploadId: String) {
    performBlocking(this.attachmentDao.__db, false, true) { connection ->
      val statement = connection.prepare("DELETE FROM file_upload WHERE id = ?")
      try {
        statement.bindText(1, uploadId)
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public fun deleteUpload(upload: FileUpload): Unit = deleteUpload(upload.id)

  /** Keeps the server's answer: the uploaded file's uid and content type, and the upload as done. */
  public fun updateUploadData(upload: FileUpload, response: UploadResponse): FileUpload {
    val updated = upload.copy(
      serverUid = response.uid,
      contentType = response.contentType,
      uploaded = System.currentTimeMillis(),
      uploadState = UploadState.UPLOADED
    )
    this.uploadStateDao.update(updated)
    return updated
  }

  public fun updateLocalUri(upload: FileUpload, localUri: String): FileUpload {
    val updated = upload.copy(localUri = localUri)
    this.uploadStateDao.update(updated)
    return updated
  }

  /** The attachment row of [attachmentId] (an empty list while there is none), again on each change. */
  public fun observeById(attachmentId: String): Observable<List<Attachment>> {
    val db = this.messageDao.database
    return createFlow(db, false, arrayOf("attachment")) { connection ->
      listOfNotNull(AttachmentQuery(attachmentId, this.messageDao, 1).invoke(connection) as Attachment?)
    }.asObservable(db.queryExecutor.asCoroutineDispatcher())
  }

  /** Stores the web view link of an attachment kept in external storage. */
  public fun updateLink(attachmentId: String, link: String) {
    this.messageDao.updateLink(attachmentId, link)
  }
}
