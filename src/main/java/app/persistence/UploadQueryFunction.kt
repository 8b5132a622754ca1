/*
 * Reads file_upload rows on a given connection into a list of FileUpload objects. Type 0 selects
 * pending uploads, which have no uploaded time and a state other than 'UPLOADED'. Any other type
 * selects finished ones, which have an uploaded time and the state 'UPLOADED'. Both branches
 * resolve column indexes once and then step through the rows, turning NULL columns into Kotlin
 * nulls and state text into an upload state. Both close the statement in a finally block.
 */
package app.persistence

import app.json.JsonConverter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model2.FileUpload

class UploadQueryFunction(
    val dao: FileUploadDao,
    val type: Int
) : Function1<SQLiteConnection, List<FileUpload>> {

    override fun invoke(connection: SQLiteConnection): List<FileUpload> {
        when (type) {
            0 -> {
                // In SQL, NULL != 'UPLOADED' evaluates to NULL rather than true, so rows whose
                // uploadState is NULL are left out as well.
                var sql = "SELECT * FROM file_upload WHERE uploaded IS NULL AND uploadState != 'UPLOADED'"
                var stmt = connection.prepare(sql)
                try {
                    // Indexes are looked up by name once, before the loop, so the code does not
                    // depend on column order; a missing column throws at this point.
                    val id = getColumnIndexOrThrow(stmt, "id")
                    val serverUid = getColumnIndexOrThrow(stmt, "serverUid")
                    val localUri = getColumnIndexOrThrow(stmt, "localUri")
                    val filename = getColumnIndexOrThrow(stmt, "filename")
                    val contentType = getColumnIndexOrThrow(stmt, "contentType")
                    val length = getColumnIndexOrThrow(stmt, "length")
                    val created = getColumnIndexOrThrow(stmt, "created")
                    val uploaded = getColumnIndexOrThrow(stmt, "uploaded")
                    val uploadState = getColumnIndexOrThrow(stmt, "uploadState")
                    val sendOriginalFile = getColumnIndexOrThrow(stmt, "sendOriginalFile")
                    var result = ArrayList<FileUpload>()
                    while (stmt.step()) {
                        // id, localUri and created are read without an isNull check. The nullable
                        // columns test isNull first, so a NULL maps to null rather than to empty
                        // text or 0.
                        val id = stmt.getText(id)
                        val string = if (stmt.isNull(serverUid)) null else stmt.getText(serverUid)
                        val localUri = stmt.getText(localUri)
                        val string2 = if (stmt.isNull(filename)) null else stmt.getText(filename)
                        val string3 = if (stmt.isNull(contentType)) null else stmt.getText(contentType)
                        val longQ = if (stmt.isNull(length)) null else stmt.getLong(length)
                        val created = stmt.getLong(created)
                        val longQ2 = if (stmt.isNull(uploaded)) null else stmt.getLong(uploaded)
                        val string4 = if (stmt.isNull(uploadState)) null else stmt.getText(uploadState)
                        val converter = this.dao.converters
                        // If the converter maps a row's state text to null, the whole read fails
                        // with IllegalStateException and no partial list is returned.
                        val resolvedState = JsonConverter.toUploadState(string4)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.UploadState', but it was NULL.")
                        // sendOriginalFile is an integer column read as a boolean: 0 gives false,
                        // and any other value, such as 1, gives true.
                        result.add(
                            FileUpload(
                                id,
                                string,
                                localUri,
                                string2,
                                string3,
                                longQ,
                                created,
                                longQ2,
                                resolvedState,
                                stmt.getLong(sendOriginalFile).toInt() != 0
                            )
                        )
                    }
                    // Returning from inside the try still runs the finally block, so the statement
                    // closes after the list is built. When no rows match, the list is empty.
                    return result
                } finally {
                    stmt.close()
                }
            }
            else -> {
                // The row mapping is the same as in type 0 and only the WHERE clause differs; its
                // = 'UPLOADED' test also excludes NULL states.
                var sql = "SELECT * FROM file_upload WHERE uploaded IS NOT NULL AND uploadState = 'UPLOADED'"
                var stmt = connection.prepare(sql)
                try {
                    val id = getColumnIndexOrThrow(stmt, "id")
                    val serverUid = getColumnIndexOrThrow(stmt, "serverUid")
                    val localUri = getColumnIndexOrThrow(stmt, "localUri")
                    val filename = getColumnIndexOrThrow(stmt, "filename")
                    val contentType = getColumnIndexOrThrow(stmt, "contentType")
                    val length = getColumnIndexOrThrow(stmt, "length")
                    val created = getColumnIndexOrThrow(stmt, "created")
                    val uploaded = getColumnIndexOrThrow(stmt, "uploaded")
                    val uploadState = getColumnIndexOrThrow(stmt, "uploadState")
                    val sendOriginalFile = getColumnIndexOrThrow(stmt, "sendOriginalFile")
                    var result = ArrayList<FileUpload>()
                    while (stmt.step()) {
                        val id2 = stmt.getText(id)
                        val string = if (stmt.isNull(serverUid)) null else stmt.getText(serverUid)
                        val localUri2 = stmt.getText(localUri)
                        val string2 = if (stmt.isNull(filename)) null else stmt.getText(filename)
                        val string3 = if (stmt.isNull(contentType)) null else stmt.getText(contentType)
                        val longQ = if (stmt.isNull(length)) null else stmt.getLong(length)
                        val created2 = stmt.getLong(created)
                        val longQ2 = if (stmt.isNull(uploaded)) null else stmt.getLong(uploaded)
                        val string4 = if (stmt.isNull(uploadState)) null else stmt.getText(uploadState)
                        val converter2 = this.dao.converters
                        // This throws for the same reason as in type 0, when the state text
                        // converts to null.
                        val resolvedState2 = JsonConverter.toUploadState(string4)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.UploadState', but it was NULL.")
                        val sendOriginal = stmt.getLong(sendOriginalFile).toInt() != 0
                        result.add(
                            FileUpload(
                                id2,
                                string,
                                localUri2,
                                string2,
                                string3,
                                longQ,
                                created2,
                                longQ2,
                                resolvedState2,
                                sendOriginal
                            )
                        )
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
