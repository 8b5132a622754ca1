/*
 * Runs one of three read queries against the attachment table on a given connection, chosen by
 * queryIndex, always binding key as the only parameter. Mode 0 returns every attachment linked to
 * a message through message_attachment as a list. Mode 1 returns the row with that id, and every
 * other value the row with that serverId, each as a single Attachment or null. All three branches
 * resolve column positions by name, then convert each row field by field into an Attachment,
 * passing contentType and storage through JsonConverter and narrowing integers where the model
 * needs Int or Boolean. The statement is closed in a finally block on every path, and the result
 * is typed Any?, so callers must cast it to the shape their mode returns.
 */
package app.persistence

import app.model2.Attachment
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndex
import app.json.JsonConverter

/**
 * As a function of SQLiteConnection, an instance can be run by anything that supplies a
 * connection; key means a message id, an attachment id or a serverId depending on queryIndex.
 */
class AttachmentQuery(val key: String, val attachmentDao: AttachmentDao, val queryIndex: Int) : Function1<SQLiteConnection, Any?> {

    /**
     * Each branch assigns statement exactly once and returns from inside its try, so the finally
     * runs after the value is built.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement: SQLiteStatement
        var bindIndex: Int
        when (queryIndex) {
            0 -> {
                var attachment = attachmentDao.converters
                // Mode 0: the join condition carries the message filter, so only attachments with
                // a message_attachment row for this messageId come back; with no ORDER BY, SQLite
                // guarantees no order.
                val sql = "SELECT attachment.*  FROM attachment  JOIN message_attachment ON (message_attachment.attachmentId = attachment.id AND message_attachment.messageId = ?)"
                statement = connection.prepare(sql)

                try {
                    // SQLite parameters are numbered from 1, so the single ? takes position 1.
                    bindIndex = 1
                    statement.bindText(bindIndex, key)
                    // Positions are looked up by column name once per query, so the row loop does
                    // not depend on the table's column order; originalMimeType feeds the model's
                    // mime type and contentType its attachment type.
                    val indexId = getColumnIndex(statement, "id")
                    val indexServerId = getColumnIndex(statement, "serverId")
                    val indexChannelId = getColumnIndex(statement, "channelId")
                    val indexName = getColumnIndex(statement, "name")
                    val indexMimeType = getColumnIndex(statement, "originalMimeType")
                    val indexContentType = getColumnIndex(statement, "contentType")
                    val indexLength = getColumnIndex(statement, "length")
                    val indexCreated = getColumnIndex(statement, "created")
                    val indexModified = getColumnIndex(statement, "modified")
                    val indexDownloadUrl = getColumnIndex(statement, "downloadUrl")
                    val indexLocalUri = getColumnIndex(statement, "localUri")
                    val indexFileId = getColumnIndex(statement, "fileId")
                    val indexStorage = getColumnIndex(statement, "storage")
                    val indexStorageAvailable = getColumnIndex(statement, "storageAvailable")
                    val indexWebViewLink = getColumnIndex(statement, "webViewLink")
                    val indexWidth = getColumnIndex(statement, "width")
                    val indexHeight = getColumnIndex(statement, "height")
                    val indexDisplayName = getColumnIndex(statement, "displayName")
                    val indexOrientation = getColumnIndex(statement, "orientation")
                    // Starts empty, so a message with no linked attachments yields an empty list
                    // rather than null.
                    val mutableList = ArrayList<Attachment>()
                    // Each step moves to the next result row and returns false after the last one,
                    // ending the loop.
                    while (statement.step()) {
                        // id and channelId are read without an isNull check; every other column
                        // maps SQL NULL to a Kotlin null.
                        val id = statement.getText(indexId)
                        val serverId = if (statement.isNull(indexServerId)) null else statement.getText(indexServerId)
                        val channelId = statement.getText(indexChannelId)
                        val name = if (statement.isNull(indexName)) null else statement.getText(indexName)
                        val mimeType = if (statement.isNull(indexMimeType)) null else statement.getText(indexMimeType)
                        // The converter receives null when contentType is NULL, so how an absent
                        // type is represented is decided there.
                        val attachmentType = JsonConverter.toAttachmentType(if (statement.isNull(indexContentType)) null else statement.getText(indexContentType))
                        // length, created and modified stay Long; the numeric fields below are
                        // narrowed to Int.
                        val length = if (statement.isNull(indexLength)) null else statement.getLong(indexLength)
                        val created = if (statement.isNull(indexCreated)) null else statement.getLong(indexCreated)
                        val modified = if (statement.isNull(indexModified)) null else statement.getLong(indexModified)
                        val downloadUrl = if (statement.isNull(indexDownloadUrl)) null else statement.getText(indexDownloadUrl)
                        val localUri = if (statement.isNull(indexLocalUri)) null else statement.getText(indexLocalUri)
                        val fileId = if (statement.isNull(indexFileId)) null else statement.getText(indexFileId)
                        val attachmentStorage = JsonConverter.toAttachmentStorage(if (statement.isNull(indexStorage)) null else statement.getText(indexStorage))
                        val storageAvailableValue = if (statement.isNull(indexStorageAvailable)) null else statement.getLong(indexStorageAvailable).toInt()
                        // The integer flag becomes a nullable Boolean: 0 gives false, 1 or any
                        // other nonzero value such as 7 gives true, and NULL stays null rather
                        // than defaulting to false.
                        val storageAvailable = if (storageAvailableValue != null) storageAvailableValue != 0 else null
                        val webViewLink = if (statement.isNull(indexWebViewLink)) null else statement.getText(indexWebViewLink)
                        // toInt keeps the low 32 bits, so a stored value of 2147483648 would come
                        // back as -2147483648; values within Int range are unchanged.
                        val width = if (statement.isNull(indexWidth)) null else statement.getLong(indexWidth).toInt()
                        val height = if (statement.isNull(indexHeight)) null else statement.getLong(indexHeight).toInt()
                        val displayName = if (statement.isNull(indexDisplayName)) null else statement.getText(indexDisplayName)
                        val orientation = if (statement.isNull(indexOrientation)) null else statement.getLong(indexOrientation).toInt()
                        // Arguments are positional, so their order must match the Attachment
                        // constructor exactly whenever a column is added or moved.
                        mutableList.add(Attachment(id, serverId, channelId, name, mimeType, attachmentType, length, created, modified, downloadUrl, localUri, fileId, attachmentStorage, storageAvailable, webViewLink, width, height, displayName, orientation))
                    }
                    // Returned from inside try, so the finally still closes the statement before
                    // the list reaches the caller.
                    return mutableList
                } finally {
                    // Closing in finally releases the prepared statement even when a read or
                    // conversion throws mid-loop.
                    statement.close()
                }
            }
            // Mode 1 looks up one attachment by its local id; the row mapping is the same as in
            // mode 0.
            1 -> {
                val attachment = attachmentDao.converters
                // The key is bound as a parameter rather than concatenated into the SQL text.
                statement = connection.prepare("SELECT * FROM attachment WHERE id = ?")

                try {
                    bindIndex = 1
                    statement.bindText(bindIndex, key)
                    // Same column lookups as mode 0; a renamed column must be renamed in all three
                    // branches.
                    val indexId = getColumnIndex(statement, "id")
                    val indexServerId = getColumnIndex(statement, "serverId")
                    val indexChannelId = getColumnIndex(statement, "channelId")
                    val indexName = getColumnIndex(statement, "name")
                    val indexMimeType = getColumnIndex(statement, "originalMimeType")
                    val indexContentType = getColumnIndex(statement, "contentType")
                    val indexLength = getColumnIndex(statement, "length")
                    val indexCreated = getColumnIndex(statement, "created")
                    val indexModified = getColumnIndex(statement, "modified")
                    val indexDownloadUrl = getColumnIndex(statement, "downloadUrl")
                    val indexLocalUri = getColumnIndex(statement, "localUri")
                    val indexFileId = getColumnIndex(statement, "fileId")
                    val indexStorage = getColumnIndex(statement, "storage")
                    val indexStorageAvailable = getColumnIndex(statement, "storageAvailable")
                    val indexWebViewLink = getColumnIndex(statement, "webViewLink")
                    val indexWidth = getColumnIndex(statement, "width")
                    val indexHeight = getColumnIndex(statement, "height")
                    val indexDisplayName = getColumnIndex(statement, "displayName")
                    val indexOrientation = getColumnIndex(statement, "orientation")
                    // Only the first row is read; if more than one row matched, the rest are
                    // ignored.
                    return if (statement.step()) {
                        val id = statement.getText(indexId)
                        val serverId = if (statement.isNull(indexServerId)) null else statement.getText(indexServerId)
                        val channelId = statement.getText(indexChannelId)
                        val name = if (statement.isNull(indexName)) null else statement.getText(indexName)
                        val mimeType = if (statement.isNull(indexMimeType)) null else statement.getText(indexMimeType)
                        val attachmentType = JsonConverter.toAttachmentType(if (statement.isNull(indexContentType)) null else statement.getText(indexContentType))
                        val length = if (statement.isNull(indexLength)) null else statement.getLong(indexLength)
                        val created = if (statement.isNull(indexCreated)) null else statement.getLong(indexCreated)
                        val modified = if (statement.isNull(indexModified)) null else statement.getLong(indexModified)
                        val downloadUrl = if (statement.isNull(indexDownloadUrl)) null else statement.getText(indexDownloadUrl)
                        val localUri = if (statement.isNull(indexLocalUri)) null else statement.getText(indexLocalUri)
                        val fileId = if (statement.isNull(indexFileId)) null else statement.getText(indexFileId)
                        val attachmentStorage = JsonConverter.toAttachmentStorage(if (statement.isNull(indexStorage)) null else statement.getText(indexStorage))
                        val storageAvailableValue = if (statement.isNull(indexStorageAvailable)) null else statement.getLong(indexStorageAvailable).toInt()
                        val storageAvailable = if (storageAvailableValue != null) storageAvailableValue != 0 else null
                        val webViewLink = if (statement.isNull(indexWebViewLink)) null else statement.getText(indexWebViewLink)
                        val width = if (statement.isNull(indexWidth)) null else statement.getLong(indexWidth).toInt()
                        val height = if (statement.isNull(indexHeight)) null else statement.getLong(indexHeight).toInt()
                        val displayName = if (statement.isNull(indexDisplayName)) null else statement.getText(indexDisplayName)
                        val orientation = if (statement.isNull(indexOrientation)) null else statement.getLong(indexOrientation).toInt()
                        Attachment(id, serverId, channelId, name, mimeType, attachmentType, length, created, modified, downloadUrl, localUri, fileId, attachmentStorage, storageAvailable, webViewLink, width, height, displayName, orientation)
                    } else {
                        // No matching row gives null, so callers must handle a missing attachment.
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any queryIndex other than 0 or 1, including negative values, lands here and
                // looks the attachment up by serverId.
                val attachment = attachmentDao.converters
                // serverId is nullable in this mapping, and a NULL serverId never equals the bound
                // key in SQL, so rows without one are never found here.
                statement = connection.prepare("SELECT * FROM attachment WHERE serverId = ?")

                try {
                    // Binds at position 1 again, now with key taken as a serverId.
                    bindIndex = 1
                    statement.bindText(bindIndex, key)
                    val indexId = getColumnIndex(statement, "id")
                    val indexServerId = getColumnIndex(statement, "serverId")
                    val indexChannelId = getColumnIndex(statement, "channelId")
                    val indexName = getColumnIndex(statement, "name")
                    val indexMimeType = getColumnIndex(statement, "originalMimeType")
                    val indexContentType = getColumnIndex(statement, "contentType")
                    val indexLength = getColumnIndex(statement, "length")
                    val indexCreated = getColumnIndex(statement, "created")
                    val indexModified = getColumnIndex(statement, "modified")
                    val indexDownloadUrl = getColumnIndex(statement, "downloadUrl")
                    val indexLocalUri = getColumnIndex(statement, "localUri")
                    val indexFileId = getColumnIndex(statement, "fileId")
                    val indexStorage = getColumnIndex(statement, "storage")
                    val indexStorageAvailable = getColumnIndex(statement, "storageAvailable")
                    val indexWebViewLink = getColumnIndex(statement, "webViewLink")
                    val indexWidth = getColumnIndex(statement, "width")
                    val indexHeight = getColumnIndex(statement, "height")
                    val indexDisplayName = getColumnIndex(statement, "displayName")
                    val indexOrientation = getColumnIndex(statement, "orientation")
                    // If several rows share a serverId, the first one SQLite returns is used, and
                    // without ORDER BY which one that is is not fixed.
                    return if (statement.step()) {
                        val id = statement.getText(indexId)
                        val serverId = if (statement.isNull(indexServerId)) null else statement.getText(indexServerId)
                        val channelId = statement.getText(indexChannelId)
                        val name = if (statement.isNull(indexName)) null else statement.getText(indexName)
                        val mimeType = if (statement.isNull(indexMimeType)) null else statement.getText(indexMimeType)
                        val attachmentType = JsonConverter.toAttachmentType(if (statement.isNull(indexContentType)) null else statement.getText(indexContentType))
                        val length = if (statement.isNull(indexLength)) null else statement.getLong(indexLength)
                        val created = if (statement.isNull(indexCreated)) null else statement.getLong(indexCreated)
                        val modified = if (statement.isNull(indexModified)) null else statement.getLong(indexModified)
                        val downloadUrl = if (statement.isNull(indexDownloadUrl)) null else statement.getText(indexDownloadUrl)
                        val localUri = if (statement.isNull(indexLocalUri)) null else statement.getText(indexLocalUri)
                        val fileId = if (statement.isNull(indexFileId)) null else statement.getText(indexFileId)
                        val attachmentStorage = JsonConverter.toAttachmentStorage(if (statement.isNull(indexStorage)) null else statement.getText(indexStorage))
                        val storageAvailableValue = if (statement.isNull(indexStorageAvailable)) null else statement.getLong(indexStorageAvailable).toInt()
                        val storageAvailable = if (storageAvailableValue != null) storageAvailableValue != 0 else null
                        val webViewLink = if (statement.isNull(indexWebViewLink)) null else statement.getText(indexWebViewLink)
                        val width = if (statement.isNull(indexWidth)) null else statement.getLong(indexWidth).toInt()
                        val height = if (statement.isNull(indexHeight)) null else statement.getLong(indexHeight).toInt()
                        val displayName = if (statement.isNull(indexDisplayName)) null else statement.getText(indexDisplayName)
                        val orientation = if (statement.isNull(indexOrientation)) null else statement.getLong(indexOrientation).toInt()
                        // Same positional order as the other two branches; a change to the
                        // Attachment constructor must be made in all three.
                        Attachment(id, serverId, channelId, name, mimeType, attachmentType, length, created, modified, downloadUrl, localUri, fileId, attachmentStorage, storageAvailable, webViewLink, width, height, displayName, orientation)
                    } else {
                        // No row for that serverId gives null rather than an exception.
                        null
                    }
                } finally {
                    // Closed here as in the other branches, whether a row was found or not.
                    statement.close()
                }
            }
        }
    }
}
