/*
 * Loads the active page apps of one sender as AppResponse objects when invoked with a SQLite
 * connection. It prepares one SELECT, binds senderId and resolves every column index by name once.
 * It then steps row by row, turning NULL columns into null fields and passing the permissions and
 * settings text through dao.converters. A finally block closes the statement whether mapping
 * succeeds or throws. Both when arms run the same query and the same mapping, so the list returned
 * is the same for any branch value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse

/**
 * senderId filters the rows. dao is used here only for its converters. branch picks the when arm.
 */
class PageAppsQuery(
    val senderId: String,
    val dao: AppResponseDao,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    /**
     * Yields a MutableList<AppResponse>, which is empty when the sender has no active apps. The
     * caller receives it typed as Any and has to cast it before using it as a list.
     */
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> {
                // Only rows with active = 1 match, so rows holding 0 or any other value are left
                // out. There is no ORDER BY, so SQLite does not promise any row order in the
                // result.
                val _sql: String = "SELECT * FROM page_apps WHERE senderId = ? AND active = 1"
                // prepare compiles the SQL against the connection. A missing table or a syntax
                // error throws here, before the try block, when there is no statement to close
                // yet.
                val _stmt: SQLiteStatement = p1.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Bind positions are 1-based, so index 1 is the single ? in the WHERE clause.
                    _stmt.bindText(_argIndex, senderId)
                    // getColumnIndexOrThrow finds each name in the result's column list and throws
                    // if it is absent. A table that lacks any of these fifteen columns therefore
                    // fails before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                    val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "typeName")
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                    val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                    val _columnIndexOfSenderSlug: Int = getColumnIndexOrThrow(_stmt, "senderSlug")
                    val _columnIndexOfSenderType: Int = getColumnIndexOrThrow(_stmt, "senderType")
                    val _columnIndexOfSenderName: Int = getColumnIndexOrThrow(_stmt, "senderName")
                    val _columnIndexOfRootFolderId: Int = getColumnIndexOrThrow(_stmt, "rootFolderId")
                    // The permissions JSON lives in the column named _permissions, with a leading
                    // underscore.
                    val _columnIndexOfPermissions: Int = getColumnIndexOrThrow(_stmt, "_permissions")
                    // group is an SQL keyword, but this is only a name lookup in the result set,
                    // so no quoting is needed here.
                    val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfSettings: Int = getColumnIndexOrThrow(_stmt, "settings")
                    val _columnIndexOfDefaultLanguage: Int = getColumnIndexOrThrow(_stmt, "defaultLanguage")
                    // Rows are appended in the order step returns them. The list stays empty when
                    // no row matches.
                    val _result: kotlin.collections.MutableList<AppResponse> =
                        mutableListOf<AppResponse>()
                    // step returns true while a row is available and false after the last row,
                    // which ends the loop.
                    while (_stmt.step()) {
                        val _item: AppResponse
                        val _tmpId: String
                        // id and key are read with no isNull check, unlike the nullable columns
                        // below, because AppResponse takes them as non-null String values.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfKey)
                        // Each nullable text column follows the same pattern: isNull is checked
                        // first, so SQL NULL becomes Kotlin null instead of being read as text.
                        val _tmpDisplayName: String?
                        if (_stmt.isNull(_columnIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                        }
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpTypeName: String?
                        if (_stmt.isNull(_columnIndexOfTypeName)) {
                            _tmpTypeName = null
                        } else {
                            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
                        }
                        val _tmpActive: Boolean
                        val _tmp: Int
                        // active is read as a long and narrowed to Int, and any non-zero value
                        // counts as true. For example, 1 gives true and 0 gives false, but the
                        // WHERE clause only lets rows with 1 through, so every item built here has
                        // active true.
                        _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
                        _tmpActive = _tmp != 0
                        val _tmpSenderId: String?
                        if (_stmt.isNull(_columnIndexOfSenderId)) {
                            _tmpSenderId = null
                        } else {
                            _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
                        }
                        val _tmpSenderSlug: String?
                        if (_stmt.isNull(_columnIndexOfSenderSlug)) {
                            _tmpSenderSlug = null
                        } else {
                            _tmpSenderSlug = _stmt.getText(_columnIndexOfSenderSlug)
                        }
                        val _tmpSenderType: String?
                        if (_stmt.isNull(_columnIndexOfSenderType)) {
                            _tmpSenderType = null
                        } else {
                            _tmpSenderType = _stmt.getText(_columnIndexOfSenderType)
                        }
                        val _tmpSenderName: String?
                        if (_stmt.isNull(_columnIndexOfSenderName)) {
                            _tmpSenderName = null
                        } else {
                            _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
                        }
                        val _tmpRootFolderId: String?
                        if (_stmt.isNull(_columnIndexOfRootFolderId)) {
                            _tmpRootFolderId = null
                        } else {
                            _tmpRootFolderId = _stmt.getText(_columnIndexOfRootFolderId)
                        }
                        // The raw JSON text is gathered first, and stays null for a NULL column,
                        // so the converter below sees exactly what is stored.
                        val _tmpPermissions: AppPermissionResponse?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfPermissions)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfPermissions)
                        }
                        // decodeAppPermission turns that text, or null, into the
                        // AppPermissionResponse stored on the item.
                        _tmpPermissions = dao.converters.decodeAppPermission(_tmp_1)
                        val _tmpGroup: String?
                        if (_stmt.isNull(_columnIndexOfGroup)) {
                            _tmpGroup = null
                        } else {
                            _tmpGroup = _stmt.getText(_columnIndexOfGroup)
                        }
                        // settings follows the same two steps as permissions: read the text, then
                        // decode it.
                        val _tmpSettings: AppSettingsResponse?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfSettings)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfSettings)
                        }
                        // decodeAppSettings receives null when the settings column is NULL.
                        _tmpSettings = dao.converters.decodeAppSettings(_tmp_2)
                        val _tmpDefaultLanguage: String?
                        if (_stmt.isNull(_columnIndexOfDefaultLanguage)) {
                            _tmpDefaultLanguage = null
                        } else {
                            _tmpDefaultLanguage = _stmt.getText(_columnIndexOfDefaultLanguage)
                        }
                        // The arguments are positional and must follow the order of the
                        // AppResponse constructor. Several of them are String?, so swapping two
                        // would still compile and would silently put data in the wrong fields.
                        _item = AppResponse(_tmpId,
                            _tmpKey,
                            _tmpDisplayName,
                            _tmpSlug,
                            _tmpTypeName,
                            _tmpActive,
                            _tmpSenderId,
                            _tmpSenderSlug,
                            _tmpSenderType,
                            _tmpSenderName,
                            _tmpRootFolderId,
                            _tmpPermissions,
                            _tmpGroup,
                            _tmpSettings,
                            _tmpDefaultLanguage)
                        // Each row yields a new AppResponse object, added after all of its fields
                        // are read.
                        _result.add(_item)
                    }
                    // The list is the value of the try block. It is handed back after the finally
                    // block has closed the statement.
                    _result
                } finally {
                    // Closing releases the prepared statement even when a column lookup or a
                    // decode throws partway through the loop. The connection itself stays open for
                    // the caller.
                    _stmt.close()
                }
            }
            else -> {
                // Any branch other than 0 lands here. It uses the same SQL, the same senderId
                // filter and the same column set as branch 0.
                val _sql_1: String = "SELECT * FROM page_apps WHERE senderId = ? AND active = 1"
                // This statement is separate from the one in branch 0, so each arm prepares and
                // closes only its own.
                val _stmt_1: SQLiteStatement = p1.prepare(_sql_1)
                try {
                    var _argIndex_1: Int = 1
                    _stmt_1.bindText(_argIndex_1, senderId)
                    // The indices are resolved again for _stmt_1. They come out the same as in
                    // branch 0 because the query is identical.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
                    val _columnIndexOfKey_1: Int = getColumnIndexOrThrow(_stmt_1, "key")
                    val _columnIndexOfDisplayName_1: Int = getColumnIndexOrThrow(_stmt_1, "displayName")
                    val _columnIndexOfSlug_1: Int = getColumnIndexOrThrow(_stmt_1, "slug")
                    val _columnIndexOfTypeName_1: Int = getColumnIndexOrThrow(_stmt_1, "typeName")
                    val _columnIndexOfActive_1: Int = getColumnIndexOrThrow(_stmt_1, "active")
                    val _columnIndexOfSenderId_1: Int = getColumnIndexOrThrow(_stmt_1, "senderId")
                    val _columnIndexOfSenderSlug_1: Int = getColumnIndexOrThrow(_stmt_1, "senderSlug")
                    val _columnIndexOfSenderType_1: Int = getColumnIndexOrThrow(_stmt_1, "senderType")
                    val _columnIndexOfSenderName_1: Int = getColumnIndexOrThrow(_stmt_1, "senderName")
                    val _columnIndexOfRootFolderId_1: Int = getColumnIndexOrThrow(_stmt_1, "rootFolderId")
                    val _columnIndexOfPermissions_1: Int = getColumnIndexOrThrow(_stmt_1, "_permissions")
                    val _columnIndexOfGroup_1: Int = getColumnIndexOrThrow(_stmt_1, "group")
                    val _columnIndexOfSettings_1: Int = getColumnIndexOrThrow(_stmt_1, "settings")
                    val _columnIndexOfDefaultLanguage_1: Int = getColumnIndexOrThrow(_stmt_1, "defaultLanguage")
                    val _result_1: kotlin.collections.MutableList<AppResponse> =
                        mutableListOf<AppResponse>()
                    // The row mapping below mirrors branch 0 field for field. A change made in one
                    // arm has to be made in the other, or the two arms will return different
                    // objects for the same rows.
                    while (_stmt_1.step()) {
                        val _item_1: AppResponse
                        val _tmpId_1: String
                        // id and key are again read without an isNull check.
                        _tmpId_1 = _stmt_1.getText(_columnIndexOfId_1)
                        val _tmpKey_1: String
                        _tmpKey_1 = _stmt_1.getText(_columnIndexOfKey_1)
                        val _tmpDisplayName_1: String?
                        if (_stmt_1.isNull(_columnIndexOfDisplayName_1)) {
                            _tmpDisplayName_1 = null
                        } else {
                            _tmpDisplayName_1 = _stmt_1.getText(_columnIndexOfDisplayName_1)
                        }
                        val _tmpSlug_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSlug_1)) {
                            _tmpSlug_1 = null
                        } else {
                            _tmpSlug_1 = _stmt_1.getText(_columnIndexOfSlug_1)
                        }
                        val _tmpTypeName_1: String?
                        if (_stmt_1.isNull(_columnIndexOfTypeName_1)) {
                            _tmpTypeName_1 = null
                        } else {
                            _tmpTypeName_1 = _stmt_1.getText(_columnIndexOfTypeName_1)
                        }
                        // This is the same conversion as in branch 0: a stored 1 gives true and 0
                        // gives false.
                        val _tmpActive_1: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt_1.getLong(_columnIndexOfActive_1).toInt()
                        _tmpActive_1 = _tmp_3 != 0
                        val _tmpSenderId_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSenderId_1)) {
                            _tmpSenderId_1 = null
                        } else {
                            _tmpSenderId_1 = _stmt_1.getText(_columnIndexOfSenderId_1)
                        }
                        val _tmpSenderSlug_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSenderSlug_1)) {
                            _tmpSenderSlug_1 = null
                        } else {
                            _tmpSenderSlug_1 = _stmt_1.getText(_columnIndexOfSenderSlug_1)
                        }
                        val _tmpSenderType_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSenderType_1)) {
                            _tmpSenderType_1 = null
                        } else {
                            _tmpSenderType_1 = _stmt_1.getText(_columnIndexOfSenderType_1)
                        }
                        val _tmpSenderName_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSenderName_1)) {
                            _tmpSenderName_1 = null
                        } else {
                            _tmpSenderName_1 = _stmt_1.getText(_columnIndexOfSenderName_1)
                        }
                        val _tmpRootFolderId_1: String?
                        if (_stmt_1.isNull(_columnIndexOfRootFolderId_1)) {
                            _tmpRootFolderId_1 = null
                        } else {
                            _tmpRootFolderId_1 = _stmt_1.getText(_columnIndexOfRootFolderId_1)
                        }
                        val _tmpPermissions_1: AppPermissionResponse?
                        val _tmp_4: String?
                        if (_stmt_1.isNull(_columnIndexOfPermissions_1)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt_1.getText(_columnIndexOfPermissions_1)
                        }
                        // decodeAppPermission receives null here too when _permissions is NULL.
                        _tmpPermissions_1 = dao.converters.decodeAppPermission(_tmp_4)
                        val _tmpGroup_1: String?
                        if (_stmt_1.isNull(_columnIndexOfGroup_1)) {
                            _tmpGroup_1 = null
                        } else {
                            _tmpGroup_1 = _stmt_1.getText(_columnIndexOfGroup_1)
                        }
                        // This is written with its full package name, but it is the same
                        // AppSettingsResponse type imported at the top of the file.
                        val _tmpSettings_1: com.quaranix.messenger.android.io.model.receive.AppSettingsResponse?
                        val _tmp_5: String?
                        if (_stmt_1.isNull(_columnIndexOfSettings_1)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt_1.getText(_columnIndexOfSettings_1)
                        }
                        // The settings text, or null, is decoded exactly as in branch 0.
                        _tmpSettings_1 = dao.converters.decodeAppSettings(_tmp_5)
                        val _tmpDefaultLanguage_1: String?
                        if (_stmt_1.isNull(_columnIndexOfDefaultLanguage_1)) {
                            _tmpDefaultLanguage_1 = null
                        } else {
                            _tmpDefaultLanguage_1 = _stmt_1.getText(_columnIndexOfDefaultLanguage_1)
                        }
                        // The argument order matches branch 0 and the AppResponse constructor.
                        _item_1 = AppResponse(_tmpId_1,
                            _tmpKey_1,
                            _tmpDisplayName_1,
                            _tmpSlug_1,
                            _tmpTypeName_1,
                            _tmpActive_1,
                            _tmpSenderId_1,
                            _tmpSenderSlug_1,
                            _tmpSenderType_1,
                            _tmpSenderName_1,
                            _tmpRootFolderId_1,
                            _tmpPermissions_1,
                            _tmpGroup_1,
                            _tmpSettings_1,
                            _tmpDefaultLanguage_1)
                        _result_1.add(_item_1)
                    }
                    // The list is returned once the finally block has closed _stmt_1.
                    _result_1
                } finally {
                    // The statement is released on both normal and exceptional exit.
                    _stmt_1.close()
                }
            }
        }
}
