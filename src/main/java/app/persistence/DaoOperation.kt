/*
 * Runs one of thirty database operations chosen by caseIndex, with p1 normally the
 * SQLiteConnection handed in by a Room blocking call. Most branches cast target to a DAO and pass
 * argument to that DAO's insert, update, upsert or delete adapter; inserts return the adapter's id
 * list and the other writes return Unit. Branches 6, 8, 13 and 19 prepare SQL themselves: in 6
 * target is the SQL text and argument its string parameters, in the others target is the key to
 * bind and argument the DAO whose converters decode stored text. The result type depends on the
 * branch, so each caller must cast it to what its index yields.
 */
package app.persistence

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import app.model2.Attachment
import app.model2.ChannelDraft
import app.model2.Event
import app.model2.FileUpload
import app.model2.LatestFiles

// Several database operations in one class; caseIndex selects which one runs.
// Entity lists are cast to Nothing-typed lists so they fit any adapter's element type.
public class DaoOperation(
    public val caseIndex: Int,
    public val target: Any?,
    public val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * The generic casts are unchecked, so a list holding the wrong entity type is not caught by
     * the cast itself; a target or argument of the wrong class fails with ClassCastException as
     * soon as its branch casts it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Hands the whole ChannelDraft list to ItemDao's update adapter in one call and
            // returns Unit, so no count of changed rows reaches the caller.
            0 -> {
                (target as ItemDao).updateAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<ChannelDraft>)
                return Unit
            }
            // Returns the id list produced by ChannelPinnedDao's insert adapter; the caller gets
            // it as Any? and must cast it back to a list of Long.
            1 -> {
                return (target as ChannelPinnedDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            // The upsert adapter receives the whole list at once; unlike branch 1 no ids come
            // back, only Unit.
            2 -> {
                (target as ChannelPinnedDao).upsertAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            // Because the connection is fixed when this instance is built, the instance is only
            // usable while that connection stays open.
            3 -> {
                // Here the argument is the connection and the input is the map being fetched
                (target as CommentDao).loadAttachments(argument as SQLiteConnection, p1 as ArrayMap<String, ArrayList<Attachment>>)
                return Unit
            }
            4 -> {
                // Same insert path as branch 1, on CommentDao's adapter.
                return (target as CommentDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            5 -> {
                // Branches 5 and 9 run identical code: any object implementing InsertAdapterOwner
                // works, and its concrete DAO type is not checked beyond that interface.
                return (target as InsertAdapterOwner).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            // Runs the SQL in target with each string in argument bound as a text parameter, so
            // the list size must equal the number of placeholders: SQLite raises an error for an
            // index past the last placeholder and leaves an unbound one NULL. For example SQL with
            // two placeholders and the list [a, b] binds a at index 1 and b at index 2; an empty
            // list binds nothing.
            6 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val _sql: String = target as String
                val _array: ArrayList<String> = argument as ArrayList<String>
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // SQLite parameter positions start at 1, not 0.
                    var _argIndex: Int = 1
                    for (_item: String in _array) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // One step runs the statement; any rows it would produce are never read, so
                    // this branch suits writes and always returns Unit.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    _stmt.close()
                }
                return Unit
            }
            7 -> {
                (target as UpdateAdapterOwner).updateAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            // Fetches the Event whose id or slug equals the given string, binding the same value
            // to both placeholders so either kind of key works. Only the first row produced is
            // mapped, so if one row matches by id and another by slug, which one is returned
            // depends on SQLite's row order; no match gives null.
            8 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val id: String = target as String
                val _result: Event?
                val _stmt_3: SQLiteStatement = _connection.prepare("SELECT * FROM event WHERE id = ? OR slug= ?")
                try {
                    var _argIndex: Int = 1
                    _stmt_3.bindText(_argIndex, id)
                    _argIndex = 2
                    _stmt_3.bindText(_argIndex, id)
                    // Column positions are looked up by name before stepping, so the table's
                    // column order does not matter, but a renamed or missing column throws here
                    // before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_3, "id")
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt_3, "slug")
                    val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt_3, "typeName")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt_3, "created")
                    val _columnIndexOfModified: Int = getColumnIndexOrThrow(_stmt_3, "modified")
                    val _columnIndexOfDisplayNameInitials: Int = getColumnIndexOrThrow(_stmt_3, "displayNameInitials")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt_3, "displayName")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt_3, "color")
                    val _columnIndexOfVisibilityName: Int = getColumnIndexOrThrow(_stmt_3, "visibilityName")
                    val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt_3, "imageUrls")
                    val _columnIndexOfDefaultLanguage: Int = getColumnIndexOrThrow(_stmt_3, "defaultLanguage")
                    val _columnIndexOfUsedLanguage: Int = getColumnIndexOrThrow(_stmt_3, "usedLanguage")
                    val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt_3, "deleted")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_3, "name")
                    val _columnIndexOfPlace: Int = getColumnIndexOrThrow(_stmt_3, "place")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt_3, "description")
                    val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt_3, "startDate")
                    val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt_3, "endDate")
                    val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt_3, "timezone")
                    val _columnIndexOfFullDay: Int = getColumnIndexOrThrow(_stmt_3, "fullDay")
                    val _columnIndexOfShowParticipants: Int = getColumnIndexOrThrow(_stmt_3, "showParticipants")
                    val _columnIndexOfRequestDefiniteAnswer: Int = getColumnIndexOrThrow(_stmt_3, "requestDefiniteAnswer")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt_3, "status")
                    val _columnIndexOfAttendingCount: Int = getColumnIndexOrThrow(_stmt_3, "attendingCount")
                    val _columnIndexOfIsPublic: Int = getColumnIndexOrThrow(_stmt_3, "isPublic")
                    val _columnIndexOfLimitedParticipants: Int = getColumnIndexOrThrow(_stmt_3, "limitedParticipants")
                    val _columnIndexOfParticipationPermission: Int = getColumnIndexOrThrow(_stmt_3, "participationPermission")
                    val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt_3, "host")
                    // step returns true only when a row is available, and it is called once, so at
                    // most the first match is read.
                    if (_stmt_3.step()) {
                        val _tmpId: String
                        // id, startDate and endDate are read without an isNull check, so they are
                        // treated as non-null; every other column keeps SQL NULL as Kotlin null
                        // instead of a default such as empty text or 0.
                        _tmpId = _stmt_3.getText(_columnIndexOfId)
                        val _tmpSlug: String?
                        if (_stmt_3.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = _stmt_3.getText(_columnIndexOfSlug)
                        }
                        val _tmpTypeName: String?
                        if (_stmt_3.isNull(_columnIndexOfTypeName)) {
                            _tmpTypeName = null
                        } else {
                            _tmpTypeName = _stmt_3.getText(_columnIndexOfTypeName)
                        }
                        val _tmpCreated: Long?
                        if (_stmt_3.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = _stmt_3.getLong(_columnIndexOfCreated)
                        }
                        val _tmpModified: Long?
                        if (_stmt_3.isNull(_columnIndexOfModified)) {
                            _tmpModified = null
                        } else {
                            _tmpModified = _stmt_3.getLong(_columnIndexOfModified)
                        }
                        val _tmpDisplayNameInitials: String?
                        if (_stmt_3.isNull(_columnIndexOfDisplayNameInitials)) {
                            _tmpDisplayNameInitials = null
                        } else {
                            _tmpDisplayNameInitials = _stmt_3.getText(_columnIndexOfDisplayNameInitials)
                        }
                        val _tmpDisplayName: String?
                        if (_stmt_3.isNull(_columnIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = _stmt_3.getText(_columnIndexOfDisplayName)
                        }
                        val _tmpColor: String?
                        if (_stmt_3.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = _stmt_3.getText(_columnIndexOfColor)
                        }
                        val _tmpVisibilityName: String?
                        if (_stmt_3.isNull(_columnIndexOfVisibilityName)) {
                            _tmpVisibilityName = null
                        } else {
                            _tmpVisibilityName = _stmt_3.getText(_columnIndexOfVisibilityName)
                        }
                        val _tmpImageUrls: String?
                        if (_stmt_3.isNull(_columnIndexOfImage)) {
                            _tmpImageUrls = null
                        } else {
                            _tmpImageUrls = _stmt_3.getText(_columnIndexOfImage)
                        }
                        // argument here must be the EventDao whose converters turn the
                        // stored JSON-like text back into objects; null text is passed through to
                        // the converter.
                        val _tmpConv_1: ImageUrls? = (argument as RowAdapterOwner).converters.decodeImageUrls(_tmpImageUrls)
                        val _tmpDefaultLanguage: String?
                        if (_stmt_3.isNull(_columnIndexOfDefaultLanguage)) {
                            _tmpDefaultLanguage = null
                        } else {
                            _tmpDefaultLanguage = _stmt_3.getText(_columnIndexOfDefaultLanguage)
                        }
                        val _tmpUsedLanguage: String?
                        if (_stmt_3.isNull(_columnIndexOfUsedLanguage)) {
                            _tmpUsedLanguage = null
                        } else {
                            _tmpUsedLanguage = _stmt_3.getText(_columnIndexOfUsedLanguage)
                        }
                        // Booleans are stored as integers: NULL stays null, 0 becomes false and
                        // any other value, such as 1 or 2, becomes true. The same three-way
                        // mapping is repeated below for fullDay, showParticipants,
                        // requestDefiniteAnswer and isPublic.
                        val _tmp: Int?
                        if (_stmt_3.isNull(_columnIndexOfDeleted)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt_3.getLong(_columnIndexOfDeleted).toInt()
                        }
                        val _tmpDeleted: Boolean?
                        if (_tmp == null) {
                            _tmpDeleted = null
                        } else {
                            _tmpDeleted = _tmp != 0
                        }
                        val _tmpName: String?
                        if (_stmt_3.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt_3.getText(_columnIndexOfName)
                        }
                        val _tmpPlace: String?
                        if (_stmt_3.isNull(_columnIndexOfPlace)) {
                            _tmpPlace = null
                        } else {
                            _tmpPlace = _stmt_3.getText(_columnIndexOfPlace)
                        }
                        val _tmpDescription: String?
                        if (_stmt_3.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt_3.getText(_columnIndexOfDescription)
                        }
                        val _tmpStartDate: String
                        _tmpStartDate = _stmt_3.getText(_columnIndexOfStartDate)
                        val _tmpEndDate: String
                        _tmpEndDate = _stmt_3.getText(_columnIndexOfEndDate)
                        val _tmpTimezone: String?
                        if (_stmt_3.isNull(_columnIndexOfTimezone)) {
                            _tmpTimezone = null
                        } else {
                            _tmpTimezone = _stmt_3.getText(_columnIndexOfTimezone)
                        }
                        val _tmp_1: Int?
                        if (_stmt_3.isNull(_columnIndexOfFullDay)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt_3.getLong(_columnIndexOfFullDay).toInt()
                        }
                        val _tmpFullDay: Boolean?
                        if (_tmp_1 == null) {
                            _tmpFullDay = null
                        } else {
                            _tmpFullDay = _tmp_1 != 0
                        }
                        val _tmp_2: Int?
                        if (_stmt_3.isNull(_columnIndexOfShowParticipants)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt_3.getLong(_columnIndexOfShowParticipants).toInt()
                        }
                        val _tmpShowParticipants: Boolean?
                        if (_tmp_2 == null) {
                            _tmpShowParticipants = null
                        } else {
                            _tmpShowParticipants = _tmp_2 != 0
                        }
                        val _tmp_3: Int?
                        if (_stmt_3.isNull(_columnIndexOfRequestDefiniteAnswer)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt_3.getLong(_columnIndexOfRequestDefiniteAnswer).toInt()
                        }
                        val _tmpRequestDefiniteAnswer: Boolean?
                        if (_tmp_3 == null) {
                            _tmpRequestDefiniteAnswer = null
                        } else {
                            _tmpRequestDefiniteAnswer = _tmp_3 != 0
                        }
                        val _tmp_4: String?
                        if (_stmt_3.isNull(_columnIndexOfStatus)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt_3.getText(_columnIndexOfStatus)
                        }
                        val _tmpStatus: EventStatus?
                        _tmpStatus = _tmp_4?.let { EventStatus.valueOf(it) }
                        val _tmpAttendingCount: Int?
                        if (_stmt_3.isNull(_columnIndexOfAttendingCount)) {
                            _tmpAttendingCount = null
                        } else {
                            // The stored integer is narrowed from Long to Int.
                            _tmpAttendingCount = _stmt_3.getLong(_columnIndexOfAttendingCount).toInt()
                        }
                        val _tmp_5: Int?
                        if (_stmt_3.isNull(_columnIndexOfIsPublic)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt_3.getLong(_columnIndexOfIsPublic).toInt()
                        }
                        val _tmpIsPublic: Boolean?
                        if (_tmp_5 == null) {
                            _tmpIsPublic = null
                        } else {
                            _tmpIsPublic = _tmp_5 != 0
                        }
                        val _tmplimitedParticipants: String?
                        if (_stmt_3.isNull(_columnIndexOfLimitedParticipants)) {
                            _tmplimitedParticipants = null
                        } else {
                            _tmplimitedParticipants = _stmt_3.getText(_columnIndexOfLimitedParticipants)
                        }
                        // argument was already cast to RowAdapterOwner for the image URLs, so the
                        // converter calls from here on use it without another cast.
                        val _tmpLimitedParticipants: ParticipantsLimit? = argument.converters.decodeParticipantsLimit(_tmplimitedParticipants)
                        val _tmpParticipationPermission: ParticipationPermission?
                        val _tmpParticipationPermission_c: String?
                        if (_stmt_3.isNull(_columnIndexOfParticipationPermission)) {
                            _tmpParticipationPermission_c = null
                        } else {
                            _tmpParticipationPermission_c = _stmt_3.getText(_columnIndexOfParticipationPermission)
                        }
                        _tmpParticipationPermission = argument.converters.decodeParticipationPermission(_tmpParticipationPermission_c)
                        val _tmpHost: SenderItemResponse?
                        val _tmpHost_c: String?
                        if (_stmt_3.isNull(_columnIndexOfHost)) {
                            _tmpHost_c = null
                        } else {
                            _tmpHost_c = _stmt_3.getText(_columnIndexOfHost)
                        }
                        _tmpHost = argument.converters.decodeSenderItem(_tmpHost_c)
                        // The constructor is positional, so these 28 values must follow Event's
                        // parameter order; adding a column means adding its index lookup, its read
                        // and its slot here.
                        _result = Event(_tmpId, _tmpSlug, _tmpTypeName, _tmpCreated, _tmpModified, _tmpDisplayNameInitials, _tmpDisplayName, _tmpColor, _tmpVisibilityName, _tmpConv_1, _tmpDefaultLanguage, _tmpUsedLanguage, _tmpDeleted, _tmpName, _tmpPlace, _tmpDescription, _tmpStartDate, _tmpEndDate, _tmpTimezone, _tmpFullDay, _tmpShowParticipants, _tmpRequestDefiniteAnswer, _tmpStatus, _tmpAttendingCount, _tmpIsPublic, _tmpLimitedParticipants, _tmpParticipationPermission, _tmpHost)
                    } else {
                        _result = null
                    }
                    // The return runs inside try, and finally still closes the statement before
                    // the value leaves the branch.
                    return _result
                } finally {
                    _stmt_3.close()
                }
            }
            9 -> {
                // Identical to branch 5.
                return (target as InsertAdapterOwner).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            10 -> {
                // Returns the insert ids from AnalyticsDao's adapter.
                return (target as AnalyticsDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            // Updates FileUploadDao rows from the list and returns Unit.
            11 -> {
                (target as FileUploadDao).updateAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            12 -> {
                return (target as FileUploadDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            // Lists file_upload rows linked through attachment_upload to the given attachmentId;
            // LIMIT 1 means the list holds zero or one element, and an empty list, not null,
            // signals no match.
            13 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val attachmentId: String = target as String
                val _result_1: ArrayList<FileUpload>
                val _sql_1: String = "SELECT file_upload.* FROM file_upload JOIN attachment_upload ON (file_upload.id = attachment_upload.id) WHERE attachment_upload.attachmentId = ? LIMIT 1"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                try {
                    var _argIndex: Int = 1
                    _stmt_1.bindText(_argIndex, attachmentId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_1, "id")
                    val _columnIndexOfServerUid: Int = getColumnIndexOrThrow(_stmt_1, "serverUid")
                    // Several values come from columns under other names: localUri fills the local
                    // path, filename the file name, contentType the MIME type, length the size and
                    // sendOriginalFile the send-as-original flag.
                    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt_1, "localUri")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt_1, "filename")
                    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt_1, "contentType")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt_1, "length")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt_1, "created")
                    val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt_1, "uploaded")
                    val _columnIndexOfUploadState: Int = getColumnIndexOrThrow(_stmt_1, "uploadState")
                    val _columnIndexOfSendAsOriginalFile: Int = getColumnIndexOrThrow(_stmt_1, "sendOriginalFile")
                    // The list is created only after every column lookup succeeds, so a schema
                    // mismatch throws before any row is read.
                    _result_1 = ArrayList<FileUpload>()
                    while (_stmt_1.step()) {
                        val _item: FileUpload
                        val _tmpId: String
                        _tmpId = _stmt_1.getText(_columnIndexOfId)
                        val _tmpServerUid: String?
                        if (_stmt_1.isNull(_columnIndexOfServerUid)) {
                            _tmpServerUid = null
                        } else {
                            _tmpServerUid = _stmt_1.getText(_columnIndexOfServerUid)
                        }
                        val _tmpLocalPath: String
                        // localUri and created are read without isNull, so they are treated as
                        // non-null.
                        _tmpLocalPath = _stmt_1.getText(_columnIndexOfLocalPath)
                        val _tmpFileName: String?
                        if (_stmt_1.isNull(_columnIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt_1.getText(_columnIndexOfFileName)
                        }
                        val _tmpMimeType: String?
                        if (_stmt_1.isNull(_columnIndexOfMimeType)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _stmt_1.getText(_columnIndexOfMimeType)
                        }
                        val _tmpSize: Long?
                        if (_stmt_1.isNull(_columnIndexOfSize)) {
                            _tmpSize = null
                        } else {
                            _tmpSize = _stmt_1.getLong(_columnIndexOfSize)
                        }
                        val _tmpCreated: Long
                        _tmpCreated = _stmt_1.getLong(_columnIndexOfCreated)
                        val _tmpUploaded: Long?
                        if (_stmt_1.isNull(_columnIndexOfUploaded)) {
                            _tmpUploaded = null
                        } else {
                            _tmpUploaded = _stmt_1.getLong(_columnIndexOfUploaded)
                        }
                        val _tmpUploadState: UploadState
                        val _tmpUploadState_c: String?
                        if (_stmt_1.isNull(_columnIndexOfUploadState)) {
                            _tmpUploadState_c = null
                        } else {
                            _tmpUploadState_c = _stmt_1.getText(_columnIndexOfUploadState)
                        }
                        // The state text goes through FileUploadDao's converter; a null from it,
                        // whether the column was NULL or the converter returned null for stored
                        // text, stops the whole query with IllegalStateException via error.
                        val _tmpUploadState_cc: UploadState? = (argument as FileUploadDao).converters.toUploadState(_tmpUploadState_c)
                        if (_tmpUploadState_cc == null) {
                            error("Expected NON-NULL 'com.quaranix.messenger.android.io.model.UploadState', but it was NULL.")
                        } else {
                            _tmpUploadState = _tmpUploadState_cc
                        }
                        val _tmpSendAsOriginalFile: Boolean
                        val _tmp_1: Int
                        // sendOriginalFile is read with no NULL check; 0 gives false and any other
                        // integer true.
                        _tmp_1 = _stmt_1.getLong(_columnIndexOfSendAsOriginalFile).toInt()
                        _tmpSendAsOriginalFile = _tmp_1 != 0
                        _item = FileUpload(_tmpId, _tmpServerUid, _tmpLocalPath, _tmpFileName, _tmpMimeType, _tmpSize, _tmpCreated, _tmpUploaded, _tmpUploadState, _tmpSendAsOriginalFile)
                        _result_1.add(_item)
                    }
                } finally {
                    _stmt_1.close()
                }
                // Returned after finally has closed the statement.
                return _result_1
            }
            // Any DeleteAdapterOwner works here; the whole list goes to its delete adapter and
            // Unit is returned.
            14 -> {
                (target as DeleteAdapterOwner).deleteAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            15 -> {
                // Returns the insert ids from HomepageDao's adapter.
                return (target as HomepageDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            // Updates LatestBlogArticleDao rows from the list and returns Unit.
            16 -> {
                (target as LatestBlogArticleDao).updateAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            17 -> {
                // List form of the LatestFiles insert; the single-item form returns one id instead
                // of a list.
                return (target as LatestFilesDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            18 -> {
                (target as LatestFilesDao).upsertAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            // Loads the single LatestFiles row for widgetId. Unlike branch 8, an empty result does
            // not give null: error throws IllegalStateException; if several rows share the
            // widgetId only the first is used.
            19 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val widgetId: String = target as String
                val _result_2: LatestFiles
                val _sql_2: String = "SELECT * FROM latest_files WHERE widgetId =?"
                val _stmt_2: SQLiteStatement = _connection.prepare(_sql_2)
                try {
                    var _argIndex: Int = 1
                    _stmt_2.bindText(_argIndex, widgetId)
                    val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt_2, "appId")
                    val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt_2, "widgetId")
                    // The files column is decoded into file details and the app column into
                    // AppResponse, each through LatestFilesDao's converters, which receive null
                    // when the column is NULL.
                    val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt_2, "files")
                    val _columnIndexOfAppTypeName: Int = getColumnIndexOrThrow(_stmt_2, "app")
                    if (_stmt_2.step()) {
                        val _tmpAppId: String
                        // appId and widgetId are read without isNull and treated as non-null.
                        _tmpAppId = _stmt_2.getText(_columnIndexOfAppId)
                        val _tmpWidgetId: String
                        _tmpWidgetId = _stmt_2.getText(_columnIndexOfWidgetId)
                        val _tmpFileUri: String?
                        if (_stmt_2.isNull(_columnIndexOfFileUri)) {
                            _tmpFileUri = null
                        } else {
                            _tmpFileUri = _stmt_2.getText(_columnIndexOfFileUri)
                        }
                        val _tmpConv = (argument as LatestFilesDao).converters.decodeFileDetails(_tmpFileUri)
                        val _tmpAppTypeName: String?
                        if (_stmt_2.isNull(_columnIndexOfAppTypeName)) {
                            _tmpAppTypeName = null
                        } else {
                            _tmpAppTypeName = _stmt_2.getText(_columnIndexOfAppTypeName)
                        }
                        // argument was cast to LatestFilesDao just above, so this call needs no
                        // new cast.
                        val _tmpConv_1: AppResponse? = argument.converters.decodeAppResponse(_tmpAppTypeName)
                        _result_2 = LatestFiles(_tmpAppId, _tmpWidgetId, _tmpConv, _tmpConv_1)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.LatestFiles>.")
                    }
                } finally {
                    _stmt_2.close()
                }
                // Only reached when a row was found, since the empty case throws.
                return _result_2
            }
            20 -> {
                // Returns the insert ids from LaunchpadCategoryDao's adapter.
                return (target as LaunchpadCategoryDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            21 -> {
                (target as LaunchpadCategoryDao).upsertAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            22 -> {
                // Returns the insert ids from LikesDao's adapter.
                return (target as LikesDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            23 -> {
                (target as MessageAttachmentDao).updateAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            24 -> {
                return (target as MessageAttachmentDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            25 -> {
                // Returns the insert ids from MessageDao's adapter.
                return (target as MessageDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            // Deletes the listed sync markers through MessagesSyncMarkerDao's delete adapter and
            // returns Unit.
            26 -> {
                (target as MessagesSyncMarkerDao).deleteAdapter.handleMultiple(p1 as SQLiteConnection, argument as ArrayList<Nothing>)
                return Unit
            }
            27 -> {
                // Returns the insert ids from MessagesSyncMarkerDao's adapter.
                return (target as MessagesSyncMarkerDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            28 -> {
                // Returns the insert ids from NewColleagueDao's adapter.
                return (target as NewColleagueDao).insertAdapter.insertAndReturnIdsList(p1 as SQLiteConnection, argument as List<Nothing>)
            }
            else -> {
                // Every index not matched above, including negatives and values past 28, lands
                // here. p1 is ignored; each key's LikeCountResponse, possibly null, is passed to
                // ReactionDao.updateLikeCount one call at a time, in the map's iteration order.
                val _map: Map<String, LikeCountResponse?> = argument as Map<String, LikeCountResponse?>
                // target is cast inside the loop, so with an empty map nothing runs and target is
                // never cast.
                for (_key: String in _map.keys) {
                    (target as ReactionDao).updateLikeCount(_key, _map[_key])
                }
                return Unit
            }
        }
    }
}
