package app.messaging

import app.adapters.ResultCallbackAdapter
import app.chat2.MessageWithUploads
import app.errors.ErrorCallbackAdapter
import dorsavan.SurfaceViewHandler
import app.lifecycle2.FunctionAdapter
import app.lifecycle2.UuidGenerator
import app.lock.password.CallbackFunction
import app.model2.AttachmentFileUpload
import app.model2.FileUpload
import app.persistence.AttachmentDao
import app.persistence.AttachmentDaoImpl
import app.persistence.FileUploadDao
import app.persistence.MessageDao3
import app.persistence.TimelineItemDao
import app.persistence.UploadDaoQuery
import app.persistence.UploadQueryFunction
import app.persistence.UploadRecordDao
import app.queries.StatementBlock
import app.tasks.DaoTask
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import io.ktor.client.plugins.sse.c_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import Xc.o_2
import Xc.p_2
import md.Q_2
import md.T_2
import md.s_2
import md.x_2
import hd.f_2
import hd.h_2
import b5.M_2
import Td.n_2

/**
 * Runs the upload and attachment DAO work on the database scheduler and passes errors to the error handler.
 */
public class AttachmentDaoWrapper(
  database: CoyoDatabase,
  val dbScheduler: o_2,
  val errorHandler: ErrorViewModel,
  uniquizer: UuidGenerator
) {
  val messageDao: AttachmentDao = database.attachmentDao()

  init {
    database.fileDao()
  }

  val attachmentDao: FileUploadDao = database.fileUploadDao()
  val uploadStateDao: MessageDao3 = database.messageDao3()
  val uploadRecordDao: UploadRecordDao = database.uploadRecordDao()
  val attachmentMetaDao: TimelineItemDao = database.timelineItemDao()

  public fun submitUpload(upload: AttachmentFileUpload) {
    // The task runs through dbScheduler; failures reach the error handler via callback index 0.
    T_2(x_2(DaoTask(6, this, upload)), 1)
      .k(this.dbScheduler)
      .a(h_2(ResultCallbackAdapter(c_2(14), 1), ErrorCallbackAdapter(ErrorCallback(this, 0), 18)))
  }

  public fun enqueueUpload(upload: FileUpload) {
    // Errors from enqueuing are labelled with callback index 2.
    Q_2(UploadTask(this, upload, 1), 3)
      .h(this.dbScheduler)
      .f(
        f_2(
          1,
          ResultCallbackAdapter(c_2(16), 3),
          ErrorCallbackAdapter(ErrorCallback(this, 2), 20)
        )
      )
  }

  public fun cancelUpload(uploadId: String) {
    // Cancel failures are labelled with callback index 1.
    x_2(DaoTask(7, this, uploadId))
      .k(this.dbScheduler)
      .a(h_2(ResultCallbackAdapter(c_2(15), 2), ErrorCallbackAdapter(ErrorCallback(this, 1), 19)))
  }

  public fun observeAttachmentUploads(attachmentId: String): s_2 {
    val uploadDao = this.uploadStateDao
    val db = uploadDao.db
    val tableNames = arrayOf("file_upload", "attachment_upload")
    // The query is tied to both upload tables, and null results are dropped rather than emitted.
    val uploads = M_2.l(
      db,
      tableNames,
      UploadQueryFunction(13, attachmentId, uploadDao)
    )
      .filterNotNull()
      .asObservable(db.m())
    val fallback = FileUpload.fallback.value
    return s_2(uploads, FunctionAdapter(0, CallbackFunction(fallback, 1)), 2)
      .k(this.dbScheduler)
  }

  public fun loadUploads(continuation: n_2): Any? {
    val uploadDao = this.uploadStateDao
    return Eh.l.v(continuation, UploadDaoQuery(uploadDao, 1), uploadDao.db, true, false)
  }

  public fun completeAttachmentUpload(
    attachmentId: String,
    fileUploadId: String,
    messageWithUploads: MessageWithUploads
  ) {
    // The three statement calls below run right away on the caller's thread, in this order. Only
    // the combining step after them moves to dbScheduler.
    val fileUploadDao = this.attachmentDao
    val uploadResult = p_2.c(
      (Eh.l.t(fileUploadDao.db, false, true, StatementBlock(fileUploadId, 7)) as Number).toInt()
    )
    val metaDao = this.attachmentMetaDao
    val metaResult = p_2.c(
      (Eh.l.t(metaDao.db, false, true, StatementBlock(attachmentId, 22)) as Number).toInt()
    )
    // This throws ClassCastException if messageDao is not an AttachmentDaoImpl.
    val attachmentDaoImpl = this.messageDao as AttachmentDaoImpl
    // The three results are combined, then SurfaceViewHandler receives the message and the file
    // upload id. Failures are labelled with callback index 5.
    p_2.i(
      uploadResult,
      metaResult,
      p_2.c((Eh.l.t(attachmentDaoImpl.db, false, true, StatementBlock(attachmentId, 4)) as Number).toInt()),
      SurfaceViewHandler(
        15,
        messageWithUploads,
        fileUploadId,
        this
      )
    )
      .h(this.dbScheduler)
      .f(
        f_2(
          1,
          ResultCallbackAdapter(c_2(17), 6),
          ErrorCallbackAdapter(ErrorCallback(this, 5), 23)
        )
      )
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
    this.uploadStateDao.insertAndReturn(
      fileUpload.copy(
        fileName = fileName,
        contentType = contentType,
        size = actualSize
      )
    ) as FileUpload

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
}
