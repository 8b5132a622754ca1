/*
 * Reads the file_details row for one fileId on a given SQLite connection. $id 1 loads the whole
 * row into a FileDetails, while 0 and every other id load only the likeCountResponse column. Text
 * columns holding structured values go through the DAO's converter to become response objects.
 * Each branch prepares its own statement, binds fileId as the only parameter, steps once, reads at
 * most the first row and closes the statement in finally, so an unknown fileId yields null. The
 * file-level suppression turns off Kotlin's errors for referencing declarations that would
 * otherwise be invisible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistence

import app.serializers.ImageMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * fileId is the sole query argument, dao supplies the converter for the stored text columns, and
 * $id picks the branch.
 */
internal class FileDetailsQuery(
  @field:JvmField
  internal val fileId: String,
  @field:JvmField
  internal val dao: FileDetailsDao,
  @field:JvmField
  internal val `$id`: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * The result is LikeCountResponse? or FileDetails? depending on $id, so a caller must cast the
   * Any? to the type that matches the id it passed.
   */
  public override operator fun invoke(_connection: SQLiteConnection): Any? {
    when (`$id`) {
      0 -> {
        // Selecting a single column lets it be read at index 0 without a name lookup.
        val _stmt = _connection.prepare("SELECT likeCountResponse FROM file_details WHERE id = ?")
        try {
          var _argIndex = 1
          _stmt.bindText(_argIndex, fileId)
          val _result: LikeCountResponse?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            // When a row exists, decodeLikeCount receives the text, or null if the cell is NULL.
            // When no row exists, the converter is not called and the result is null.
            _result = dao.converter.decodeLikeCount(_tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing in finally releases the statement even when binding or decoding throws.
          _stmt.close()
        }
      }
      1 -> {
        // SELECT * fixes no column order, so each index below is found by name.
        val _stmt = _connection.prepare("SELECT * FROM file_details WHERE id = ?")
        try {
          var _argIndex = 1
          _stmt.bindText(_argIndex, fileId)
          // getColumnIndexOrThrow fails immediately if a column is missing, before any row is
          // stepped.
          val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfSenderId = getColumnIndexOrThrow(_stmt, "senderId")
          val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDisplayName = getColumnIndexOrThrow(_stmt, "displayName")
          val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
          val _columnIndexOfModified = getColumnIndexOrThrow(_stmt, "modified")
          val _columnIndexOfTypeName = getColumnIndexOrThrow(_stmt, "typeName")
          val _columnIndexOfContentType = getColumnIndexOrThrow(_stmt, "contentType")
          val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfLength = getColumnIndexOrThrow(_stmt, "length")
          val _columnIndexOfFolder = getColumnIndexOrThrow(_stmt, "folder")
          val _columnIndexOfParentId = getColumnIndexOrThrow(_stmt, "parentId")
          val _columnIndexOfAppRoot = getColumnIndexOrThrow(_stmt, "appRoot")
          val _columnIndexOfSubscriptionToken = getColumnIndexOrThrow(_stmt, "subscriptionToken")
          val _columnIndexOfLikeCountResponse = getColumnIndexOrThrow(_stmt, "likeCountResponse")
          val _columnIndexOfCommentCount = getColumnIndexOrThrow(_stmt, "commentCount")
          val _columnIndexOfPermissions = getColumnIndexOrThrow(_stmt, "permissions")
          val _columnIndexOfImageMetaData = getColumnIndexOrThrow(_stmt, "imageMetaData")
          val _columnIndexOfSubscribedForNotifications =
              getColumnIndexOrThrow(_stmt, "subscribedForNotifications")
          val _columnIndexOfAuthorName = getColumnIndexOrThrow(_stmt, "authorName")
          val _columnIndexOfSender = getColumnIndexOrThrow(_stmt, "sender")
          val _result: FileDetails?
          if (_stmt.step()) {
            val _tmpId: String
            // id and senderId are declared as non-null String and are read without a NULL check.
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpSenderId: String
            _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpDisplayName: String?
            if (_stmt.isNull(_columnIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
            }
            val _tmpCreated: Long
            // created and modified are read as non-null Long with no NULL branch.
            _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
            val _tmpModified: Long
            _tmpModified = _stmt.getLong(_columnIndexOfModified)
            val _tmpTypeName: String?
            if (_stmt.isNull(_columnIndexOfTypeName)) {
              _tmpTypeName = null
            } else {
              _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
            }
            val _tmpContentType: String?
            if (_stmt.isNull(_columnIndexOfContentType)) {
              _tmpContentType = null
            } else {
              _tmpContentType = _stmt.getText(_columnIndexOfContentType)
            }
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpLength: Long?
            if (_stmt.isNull(_columnIndexOfLength)) {
              _tmpLength = null
            } else {
              // length keeps NULL as null rather than 0.
              _tmpLength = _stmt.getLong(_columnIndexOfLength)
            }
            var _tmpFolder: Boolean?
            _tmpFolder = null
            if (!_stmt.isNull(_columnIndexOfFolder)) {
              val _tmp: Int
              _tmp = _stmt.getLong(_columnIndexOfFolder).toInt()
              _tmpFolder = _tmp != 0
            }
            val _tmpParentId: String?
            if (_stmt.isNull(_columnIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _stmt.getText(_columnIndexOfParentId)
            }
            var _tmpAppRoot: Boolean?
            _tmpAppRoot = null
            if (!_stmt.isNull(_columnIndexOfAppRoot)) {
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(_columnIndexOfAppRoot).toInt()
              _tmpAppRoot = _tmp_1 != 0
            }
            val _tmpSubscriptionToken: String?
            if (_stmt.isNull(_columnIndexOfSubscriptionToken)) {
              _tmpSubscriptionToken = null
            } else {
              _tmpSubscriptionToken = _stmt.getText(_columnIndexOfSubscriptionToken)
            }
            val _tmpLikeCountResponse: LikeCountResponse?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfLikeCountResponse)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfLikeCountResponse)
            }
            // The converter is always called, with null for a NULL cell, so it alone decides what
            // an empty likeCountResponse becomes.
            _tmpLikeCountResponse = dao.converter.decodeLikeCount(_tmp_2)
            var _tmpCommentCount: Int?
            _tmpCommentCount = null
            if (!_stmt.isNull(_columnIndexOfCommentCount)) {
              // commentCount is read as Long and narrowed with toInt, which keeps only the low 32
              // bits of a larger value.
              _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
            }
            val _tmpPermissions: PermissionsResponse?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfPermissions)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfPermissions)
            }
            // permissions, and imageMetaData just below, are decoded the same way as
            // likeCountResponse, including the call on null.
            _tmpPermissions = dao.converter.decodePermissions(_tmp_3)
            val _tmpImageMetaData: ImageMetaDataResponse?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfImageMetaData)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfImageMetaData)
            }
            _tmpImageMetaData = dao.converter.decodeImageMetaData(_tmp_4)
            val _tmpSubscribedForNotifications: Boolean
            val _tmp_5: Int
            // subscribedForNotifications has no NULL check and always becomes a non-null Boolean,
            // where nonzero means true.
            _tmp_5 = _stmt.getLong(_columnIndexOfSubscribedForNotifications).toInt()
            _tmpSubscribedForNotifications = _tmp_5 != 0
            val _tmpAuthorName: String?
            if (_stmt.isNull(_columnIndexOfAuthorName)) {
              _tmpAuthorName = null
            } else {
              _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
            }
            val _tmpSender: SenderItemResponse?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfSender)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfSender)
            }
            _tmpSender = dao.converter.decodeSenderItem(_tmp_6)
            // The 21 values are passed to the constructor by position, in the same order as the
            // column lookups above.
            _result =
                FileDetails(_tmpId,_tmpSenderId,_tmpName,_tmpDisplayName,_tmpCreated,_tmpModified,_tmpTypeName,_tmpContentType,_tmpDescription,_tmpLength,_tmpFolder,_tmpParentId,_tmpAppRoot,_tmpSubscriptionToken,_tmpLikeCountResponse,_tmpCommentCount,_tmpPermissions,_tmpImageMetaData,_tmpSubscribedForNotifications,_tmpAuthorName,_tmpSender)
          } else {
            // No row for fileId yields null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Any id other than 0 and 1 repeats the likeCountResponse lookup of id 0 and gives the
        // same result.
        val _stmt = _connection.prepare("SELECT likeCountResponse FROM file_details WHERE id = ?")
        try {
          var _argIndex = 1
          _stmt.bindText(_argIndex, fileId)
          val _result: LikeCountResponse?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            _result = dao.converter.decodeLikeCount(_tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
