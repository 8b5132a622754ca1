/*
 * Reads every attachment upload in one channel whose attachmentId is NULL, joins each to the
 * file_upload row with the same id, and returns the pairs as AttachmentFileUpload items in an
 * ArrayList. Both mode branches choose the same SQL text, so mode does not change the query. Each
 * result row is split by column position: indices 0–2 build the AttachmentUpload and 3–12 the
 * FileUpload. fileDao is used only for its converter of the upload state. The statement is closed
 * in a finally block whether reading completes or throws.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.FileUpload
import com.quaranix.messenger.android.io.model.UploadState

/** Loads the uploads of a channel that are not yet bound to an attachment, joined with their file data. */
internal class PendingUploadQuery(
    private val channelId: String,
    private val fileDao: FileDao,
    private val mode: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (mode) {
            0 -> "SELECT attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile  FROM attachment_upload JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.channelId = ? AND attachment_upload.attachmentId IS NULL"
            else -> "SELECT attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile  FROM attachment_upload JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.channelId = ? AND attachment_upload.attachmentId IS NULL"
        }
        val statement = connection.prepare(sql)
        try {
            // channelId fills the only placeholder. Because this is an inner join, an upload with
            // no matching file_upload row is left out.
            statement.bindText(1, channelId)
            val destination = ArrayList<app.model2.AttachmentFileUpload>()
            // step() returns false once the rows run out, so a channel with no pending uploads
            // yields an empty list rather than null.
            while (statement.step()) {
                val attachment: AttachmentUpload = run {
                    var value1: String
                    var value2: String?
                    var value3: String?
                    value1 = statement.getText(0)
                    // Only attachmentId is checked with isNull. id and channelId are read
                    // directly, which works for channelId because the WHERE clause has just
                    // matched it to the bound, non-null value.
                    value2 = if (statement.isNull(1)) null else statement.getText(1)
                    value3 = statement.getText(2)
                    AttachmentUpload(
                        id = value1,
                        attachmentId = value2,
                        channelId = value3,
                    )
                }
                val file: FileUpload = run {
                    var value1: String
                    var value2: String?
                    var value3: String
                    var value4: String?
                    var value5: String?
                    var value6: Long?
                    var value7: Long
                    var value8: Long?
                    var value9: UploadState
                    var value10: Boolean
                    // Column 3 repeats column 0, because the join requires attachment_upload.id =
                    // file_upload.id.
                    value1 = statement.getText(3)
                    value2 = if (statement.isNull(4)) null else statement.getText(4)
                    value3 = statement.getText(5)
                    value4 = if (statement.isNull(6)) null else statement.getText(6)
                    value5 = if (statement.isNull(7)) null else statement.getText(7)
                    // length and uploaded are nullable integers, while created at index 9 is read
                    // as a non-null Long.
                    value6 = if (statement.isNull(8)) null else statement.getLong(8)
                    value7 = statement.getLong(9)
                    value8 = if (statement.isNull(10)) null else statement.getLong(10)
                    // The stored text, or null for a NULL column, goes through the converter. A
                    // null result stops the read with IllegalStateException from error, and the
                    // finally block still closes the statement.
                    value9 = fileDao.jsonConverter.toUploadState(if (statement.isNull(11)) null else statement.getText(11))
                        ?: error("Expected NON-NULL 'com.quaranix.messenger.android.io.model.UploadState', but it was NULL.")
                    // sendOriginalFile is stored as an integer: 0 maps to false and any other
                    // value, such as 1 or -1, maps to true.
                    value10 = statement.getLong(12).toInt() != 0
                    FileUpload(
                        id = value1,
                        serverUid = value2,
                        localUri = value3,
                        filename = value4,
                        contentType = value5,
                        length = value6,
                        created = value7,
                        uploaded = value8,
                        uploadState = value9,
                        sendOriginalFile = value10,
                    )
                }
                destination += AttachmentFileUpload(attachment, file)
            }
            // The list is built before the finally block runs, so close happens only after the
            // last row has been consumed.
            return destination
        } finally {
            statement.close()
        }
    }
}
